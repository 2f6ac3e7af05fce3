/*
 * Handles the profile screen's actions. Language-switch and logout requests go through the
 * repository with the stored token, and their results are posted to two LiveData fields. Role
 * checks and local logout send one-off menu events through a channel, which the UI reads as a
 * flow. Session tokens from an OTP response are saved to the same preference store.
 */
package com.sybelix.trading.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.model.OtpVerifyResponse
import app.result.ViewState

@HiltViewModel
class ProfileFragmentTradingViewModel @Inject constructor(
    internal val basePreferencesManager: DataStoreTag,
    private val basePreferences: LanguagePreferences,
    private val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * A Channel built with no capacity is a rendezvous channel, so each send suspends until a
     * collector of eventFlow receives it. Through receiveAsFlow, each event goes to only one
     * collector.
     */
    internal val eventChannel = Channel<ProfileMenuState>()
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * Receives the switchLanguage results.
     */
    val primaryState = MutableLiveData<ViewState>()
    /**
     * Receives the logoutUser results.
     */
    val secondaryState = MutableLiveData<ViewState>()

    /**
     * Each call launches a separate coroutine and a new collection, so repeated calls run side by
     * side.
     */
    fun setStateEvent(profileStateEvent : ProfileState) {
        viewModelScope.launch(Dispatchers.IO) {

            when (profileStateEvent) {

                is SwitchLanguage  -> {
                    // The token is read once with first(), so a later change does not affect this
                    // request. The results are collected in viewModelScope rather than
                    // on the IO dispatcher, which lets LiveData.value be set directly.
                    commonRepository.switchLanguage(basePreferencesManager.getToken().first(),profileStateEvent.language).onEach {
                        primaryState.value = it
                    }.launchIn(viewModelScope)
                }
                is ProfileDefaultState -> {
                    commonRepository.logoutUser(basePreferencesManager.getToken().first()).onEach {
                        secondaryState.value = it
                    }.launchIn(viewModelScope)
                }
            }

        }
    }

    /**
     * Each call starts another collector, so calling it twice handles every update twice.
     */
    fun getPrefUserDetails() = viewModelScope.launch {
        basePreferencesManager.getUserDetails().collect(UserDetailsCollector(this@ProfileFragmentTradingViewModel))
    }

    fun getUserRole() = viewModelScope.launch {
        // For every emitted role a ShowMyTeamMenu event is sent, true when the lowercased role
        // contains "manager" or "owner". For example, "Store_Owner" gives true and "buyer" gives
        // false.
        basePreferencesManager.userRoleFlow().collect { role ->
            when (role) {
                ROLE_BUYER_INT -> eventChannel.send(DefaultRole)
            }
            eventChannel.send(ShowMyTeamMenu(role.lowercase().contains("manager") || role.lowercase().contains("owner")))
        }
    }

    /**
     * The stored data and login status are cleared before the 1500 ms wait, and the hide event is
     * sent only after it.
     */
    fun logOut() = viewModelScope.launch {

        basePreferencesManager.clearData()
        basePreferences.setLoginStatus(false)

        delay(1500L)

        eventChannel.send(HideMyTeamMenu.INSTANCE)

    }

    /**
     * The three values are saved one after another, and nothing is sent to the UI.
     */
    fun updateToken(data: OtpVerifyResponse) = viewModelScope.launch {

        basePreferencesManager.saveAccessToken(data.accessToken)
        basePreferencesManager.saveRefreshToken(data.refreshToken)
        basePreferencesManager.saveRefreshTokenExpireTime(data.refreshTokenExpireTime)

    }

}
