/*
 * Profile-screen ViewModel that turns ProfileAction requests into repository calls and sends
 * one-off ProfileEvent values to the screen. Each repository call reads the current access token
 * once from DataStoreTag. Its ViewState results go to stateLiveData or roleStateLiveData. Logging
 * out clears stored preferences and marks the user logged out, then sends LoadProfile one second
 * later.
 */
package com.sybelix.qc.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.OtpVerifyResponse
import app.result.ViewState
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ProfileFragmentQCViewModel(
    val basePreferencesManager: DataStoreTag,
    private val basePreferences: LanguagePreferences,
    private val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * A Channel() with no capacity is rendezvous, so each send suspends until a collector of
     * eventFlow takes the event.
     */
    val eventChannel = Channel<ProfileEvent>()
    /**
     * Each event is received by only one collector of this flow, not broadcast to all of them.
     */
    val eventFlow = eventChannel.receiveAsFlow()
    val stateLiveData = MutableLiveData<ViewState>()
    val roleStateLiveData = MutableLiveData<ViewState>()

    fun setStateEvent(profileStateEvent: ProfileAction) {
        viewModelScope.launch(Dispatchers.IO) {
            when (profileStateEvent) {
                is SwitchLanguage -> {
                    // first() reads the token once, so a token saved later is not used by this
                    // request.
                    val token = basePreferencesManager.getAccessToken().first()
                    val flow = commonRepository.switchLanguage(token, profileStateEvent.language)
                    flow.onEach {
                        // launchIn(viewModelScope) runs this on the scope's main dispatcher rather
                        // than the outer IO one, which is what lets value be set directly.
                        stateLiveData.value = it
                    }.launchIn(viewModelScope)
                }
                RefreshProfile.INSTANCE -> {
                    val token = basePreferencesManager.getAccessToken().first()
                    // This branch calls logoutUser and posts its states to roleStateLiveData, not
                    // stateLiveData.
                    val flow = commonRepository.logoutUser(token)
                    flow.onEach {
                        roleStateLiveData.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun logOut() = viewModelScope.launch {
        basePreferencesManager.clearPreferences()
        basePreferences.setLoginStatus(false)
        delay(1000)
        eventChannel.send(LoadProfile.INSTANCE)
    }

    fun getPrefUserDetails() {
        viewModelScope.launch {
            // This collect does not end on its own; every new stored value sends SetUserDetails
            // again.
            basePreferencesManager.getUserDetails().collect(UserDetailsCollector(this@ProfileFragmentQCViewModel))
        }
    }

    fun getUserRole() {
        viewModelScope.launch {
            // This collect keeps running, so every change to the stored role sends a fresh
            // ShowMyTeamMenu; for example, "QC Manager" lowercases to contain "manager" and gives
            // true.
            basePreferencesManager.userRoleFlow().collect {
                // Managers and owners see the team menu (the role collector's QC branch).
                eventChannel.send(ShowMyTeamMenu(it.lowercase().contains("manager") || it.lowercase().contains("owner")))
            }
        }
    }

    fun slcmUserCheck() {
        viewModelScope.launch {
            val isSLCM = basePreferencesManager.isSlcmUser().first()
            eventChannel.send(IsSLCMUser(isSLCM))
        }
    }


    fun updateToken(data: OtpVerifyResponse) {
        viewModelScope.launch {
            val accessToken = data.accessToken
            val refreshToken = data.refreshToken
            val refreshTokenExpireTime = data.refreshTokenExpireTime
            // The three values are saved as separate writes, in this order.
            basePreferencesManager.saveAccessToken(accessToken)
            basePreferencesManager.saveRefreshToken(refreshToken)
            basePreferencesManager.saveRefreshTokenExpireTime(data.refreshTokenExpireTime)
        }
    }
}
