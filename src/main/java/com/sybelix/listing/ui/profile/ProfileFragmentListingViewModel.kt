/*
 * Backs a profile screen by reading session data from a DataStore-backed store, calling the
 * repository to switch language or log out, and reporting the results. Repository results arrive
 * as ViewState values in two LiveData fields, while one-off menu events go through a Channel that
 * the fragment consumes as a flow. Each repository call first reads the current access token once
 * and passes it along.
 */
package com.sybelix.listing.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import app.model.OtpVerifyResponse
import app.result.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class ProfileFragmentListingViewModel(
    val basePreferencesManager: DataStoreTag,
    private val basePreferences: LanguagePreferences,
    private val commonRepository: CommonRepository,
) : ViewModel() {

    // One-off events for the fragment, exposed through stateEventFlow
    internal val stateEventChannel = Channel<ProfileMenuEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, and the default rendezvous Channel
     * makes send suspend until that collector takes the event.
     */
    val stateEventFlow = stateEventChannel.receiveAsFlow()

    val userDetailsLiveData = MutableLiveData<ViewState>()
    val userRoleLiveData = MutableLiveData<ViewState>()

    fun setStateEvent(profileStateEvent: ProfileMenuAction) {
        viewModelScope.launch(Dispatchers.IO) {
            when (profileStateEvent) {
                is SwitchLanguage -> {
                    val lan = profileStateEvent.language
                    // first() reads only the token stored right now, so later token changes do not
                    // restart this request.
                    basePreferencesManager.getAccessToken().first()
                        .let {
                            var flow = commonRepository.switchLanguage(it, lan)
                            // launchIn(viewModelScope) collects on that scope's main dispatcher
                            // rather than IO, so assigning value here happens on the main thread.
                            flow.onEach {
                                userDetailsLiveData.value = it
                            }
                                .launchIn(viewModelScope)
                        }

                }

                // The logout request's result is published through userRoleLiveData, not
                // userDetailsLiveData.
                HideMyTeamMenu ->
                    basePreferencesManager.getAccessToken().first()
                        .let {
                            var flow = commonRepository.logoutUser(it)
                            flow.onEach {
                                userRoleLiveData.value = it
                            }
                                .launchIn(viewModelScope)
                        }
            }

        }

    }

    // Asks the server to switch to the language stored on this device.
    fun setUserPrefLanguage() = setStateEvent(SwitchLanguage(basePreferences.getLanguage() ?: ""))

    fun getPrefUserDetails() {
        viewModelScope.launch {
            // The collection runs until the ViewModel is cleared, so each call adds another
            // collector.
            basePreferencesManager.userPreferencesFlow().collect(UserDetailsCollector(this@ProfileFragmentListingViewModel))
        }
    }

    fun getUserRole() {
        viewModelScope.launch {
            // For example, a role of "Store Manager" lowercases to contain "manager" and sends
            // true, while "Cashier" sends false.
            basePreferencesManager.userRoleFlow().collect {
                // Managers and owners see the team menu (the role collector's listing branch).
                stateEventChannel.send(ShowMyTeamMenu(it.lowercase().contains("manager") || it.lowercase().contains("owner")))
            }
        }
    }

    fun logOut() {
        viewModelScope.launch {
            basePreferencesManager.clearSession()
            basePreferences.setLoginStatus(false)
            // The fragment hears ProfileMenuHidden only after the session is cleared and 1000 ms
            // have passed.
            delay(1000)
            stateEventChannel.send(ProfileMenuHidden)
        }
    }

    fun updateToken(data: OtpVerifyResponse) {
        viewModelScope.launch {
            // The three saves run one after another in a single coroutine.
            basePreferencesManager.saveAccessToken(data.accessToken)
            basePreferencesManager.saveRefreshToken(data.refreshToken)
            basePreferencesManager.saveRefreshTokenExpireTime(data.refreshTokenExpireTime)
        }
    }
}
