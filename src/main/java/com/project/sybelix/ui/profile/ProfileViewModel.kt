/*
 * View model for a profile screen that reads session data from DataStoreTag and calls
 * CommonRepository to switch language, log out on the server and fetch verification status. Each
 * repository call goes through setStateEvent, which reads the stored token and copies each emitted
 * ViewState into a LiveData. One-off signals (business-user flag, user role, finished local
 * logout) go to the screen through a Channel read as a flow. Verification status is requested
 * once, when the view model is built.
 */
package com.project.sybelix.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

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

@HiltViewModel
class ProfileViewModel
@Inject
constructor(
    val basePreferencesManager: DataStoreTag,
    private val basePreferences: LanguagePreferences,
    private val commonRepository: CommonRepository
) : ViewModel() {

    // A Channel built with default capacity is a rendezvous channel, so send suspends until a
    // collector of taskEvent takes the event.
    @JvmField val taskEventChannel = Channel<TaskEvent>()
    // receiveAsFlow gives each event to just one collector, so two observers would split the
    // events between them.
    val taskEvent = taskEventChannel.receiveAsFlow()

    private val _languageState = MutableLiveData<ViewState>()
    private val _logoutState = MutableLiveData<ViewState>()
    private val _userVerificationStatusState = MutableLiveData<ViewState>()

    // Starts the verification request as soon as the view model exists, so the screen needs no
    // separate call for it.
    init {
        getUserVerificationStatus()
    }

    private fun setStateEvent(stateEvent: ProfileStateEvent) {
        // The token read runs on IO, but each repository flow is collected by
        // launchIn(viewModelScope), which runs on the main dispatcher that setting LiveData.value
        // needs.
        viewModelScope.launch(Dispatchers.IO) {
            when (stateEvent) {
                is ProfileStateEvent.SwitchLanguage -> {
                    // first() takes the token once, so a token saved after this point does not
                    // affect a request already made.
                    basePreferencesManager.getAccessToken().first().let {
                        commonRepository.switchLanguage(
                            token = it, language = stateEvent.language
                        ).onEach {
                            _languageState.value = it
                        }.launchIn(viewModelScope)
                    }
                }
                ProfileStateEvent.LogOut -> {
                    basePreferencesManager.getAccessToken().first().let {
                        commonRepository.logoutUser(it).onEach {
                            _logoutState.value = it
                        }.launchIn(viewModelScope)
                    }
                }
                ProfileStateEvent.GetUserVerificationStatus -> {
                    basePreferencesManager.getAccessToken().first().let { accessToken ->
                        basePreferencesManager.getUserId().first().let { userId ->
                            // The repository's parameter names are swapped against the service's
                            // (token, id); positional order keeps the token first.
                            commonRepository.getUserVerificationStatus(
                                accessToken,
                                userId
                            ).onEach {
                                _userVerificationStatusState.value = it
                            }.launchIn(viewModelScope)
                        }
                    }
                }
            }
        }
    }

    // notifyTokenUpdated runs only after all three values are saved, so whatever it signals can
    // read a complete set.
    fun updateToken(data: OtpVerifyResponse) = viewModelScope.launch {
        basePreferencesManager.saveAccessToken(data.accessToken)
        basePreferencesManager.saveRefreshToken(data.refreshToken)
        basePreferencesManager.saveRefreshTokenExpireTime(data.refreshTokenExpireTime)
        basePreferencesManager.notifyTokenUpdated()

    }

    private fun getUserVerificationStatus() {
        setStateEvent(ProfileStateEvent.GetUserVerificationStatus)
    }

    // collect keeps running for as long as the flow emits, and null values are dropped rather than
    // sent.
    fun checkIsBusinessUser() = viewModelScope.launch {
        basePreferencesManager.isBusinessUser().collect {
            if (it != null) {
                taskEventChannel.send(TaskEvent.SetBusinessUser(it))
            }
        }
    }

    val languageState: LiveData<ViewState>
        get() = _languageState

    val logoutState: LiveData<ViewState>
        get() = _logoutState

    fun getPrefUserDetails() = viewModelScope.launch {
        // Each emitted value of the stored user details is passed to UserDetailsCollector, which
        // is given this view model.
        basePreferencesManager.getUserDetails().collect(UserDetailsCollector(this@ProfileViewModel))
    }

    fun getUserRole() = viewModelScope.launch {
        basePreferencesManager.userRoleFlow().collect {
            if (it != null) {
                taskEventChannel.send(TaskEvent.GetUserRole(it))
            }
        }
    }

    val userVerificationStatusState: LiveData<ViewState>
        get() = _userVerificationStatusState

    // Ends the session locally: it clears stored session data and the login flag, waits 1000 ms,
    // then sends LogOut. Because the channel is rendezvous, send waits until the screen collects
    // it.
    fun logOut() = viewModelScope.launch {
        basePreferencesManager.clearSession()
        basePreferences.setLoginStatus(false)
        delay(1000)
        taskEventChannel.send(TaskEvent.LogOut)
    }

    // Makes only the server logout call, whose result appears in logoutState. Local data is
    // cleared only by logOut.
    fun logOutUser() {
        setStateEvent(ProfileStateEvent.LogOut)
    }

    fun switchLanguage(language: String) {
        setStateEvent(ProfileStateEvent.SwitchLanguage(language))
    }

    // Only stores the flag. Any screen that reads it sees the change through the preference store.
    fun updateUserDetailsPreference(isBusinessVerified: Boolean) = viewModelScope.launch {
        basePreferencesManager.setBusinessVerified(isBusinessVerified)
    }


}
