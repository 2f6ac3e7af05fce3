/*
 * Drives an OTP login screen: verifying a code, resending one, storing tokens, loading the user
 * and routing to a module by that user's type and role. Public calls become OtpStateEvent values
 * that setStateEvent turns into repository flows. Each flow's results go to its own LiveData:
 * dataState for verification, otpDataState for resends and userDataState for the user fetch.
 * saveToken writes the tokens and then fetches the user. updatePersonalInfo stores a loaded user
 * and sends exactly one navigation event through taskEvent.
 */
package com.project.sybelix.ui.login.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.OtpRepository
import com.sybelix.common.business.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import logging.Logger
import java.util.UUID

@HiltViewModel
class OtpViewModel @Inject constructor(
    private val otpRepository: OtpRepository,
    private val userRepository: UserRepository,
    private val basePreferencesManager : DataStoreTag,
    private val basePreferences: LanguagePreferences,
) : ViewModel() {

    /**
     * A default Channel is a rendezvous channel, so send in updatePersonalInfo suspends until a
     * collector takes the event and no event is dropped while nothing collects.
     */
    private val taskEventChannel = Channel<TaskEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, even if several collect at once.
     */
    val taskEvent = taskEventChannel.receiveAsFlow()

    /**
     * Holds the results of verifyOtp.
     */
    private val _dataSTate: MutableLiveData<ViewState> = MutableLiveData()
    val dataState: LiveData<ViewState>
        get() = _dataSTate

    /**
     * Holds the results of resendOtp.
     */
    private val _otpDataSTate: MutableLiveData<ViewState> = MutableLiveData()
    val otpDataState: LiveData<ViewState>
        get() = _otpDataSTate

    /**
     * Holds the results of the user fetch started by saveToken.
     */
    private val _userDataState: MutableLiveData<ViewState> = MutableLiveData()
    val userDataState: LiveData<ViewState>
        get() = _userDataState


    /**
     * Launches on Dispatchers.IO only for the suspending setup, such as reading the access token.
     * Each repository flow is then collected with launchIn(viewModelScope), which uses the scope's
     * main dispatcher, so assigning LiveData.value happens on the main thread. Every call starts a
     * new, independent collection, so repeated calls can emit into the same LiveData at the same
     * time.
     */
    private fun setStateEvent(stateEvent : OtpStateEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            when (stateEvent) {
                is OtpStateEvent.VerifyOtp -> {
                    // A new random UUID string is sent with every verification attempt, so no two
                    // attempts share one.
                    otpRepository.verifyOtp(
                        stateEvent.mobileNumber,
                        stateEvent.otpInput,
                        stateEvent.sessionId,
                        basePreferences.fetchRefreshToken()!!,
                        "English",
                        UUID.randomUUID().toString()
                    )
                        .onEach {
                            _dataSTate.value = it
                        }
                        .launchIn(viewModelScope)
                }
                is OtpStateEvent.ResendOtp ->{
                    otpRepository.generateOtp(stateEvent.mobileNumber)
                        .onEach {
                            _otpDataSTate.value = it
                        }
                        .launchIn(viewModelScope)
                }
                is OtpStateEvent.GetUser -> {

                    // Suspends until the stored access token emits once; the user is fetched for
                    // that single snapshot, and later token changes do not refetch.
                    userRepository.getUser(basePreferencesManager.getAccessToken().first())
                        .onEach {
                            _userDataState.value = it
                        }
                        .launchIn(viewModelScope)

                }
            }
        }

    }

    private fun getUser(){
        setStateEvent(OtpStateEvent.GetUser)
    }

    /**
     * The steps run in order in one coroutine: flag business login, save the user type and
     * details, save the default address, set the login status, then send exactly one navigation
     * event.
     */
    fun updatePersonalInfo(data: user) {
        viewModelScope.launch {
            data.address?.size
            data.address
            // A null or empty address list yields no default address. When
            // several are flagged, the first flagged one is taken.
            val defaultAddress = data.address?.find { it.defaultFlag == true }
            defaultAddress

            // Only the exact string "Normal User" counts as non-business. Any other user type, for
            // example "Business", sets business login to true.
            if (data.userType == "Normal User"){
                basePreferencesManager.setBusinessLoggedIn(false)
            }else{
                basePreferencesManager.setBusinessLoggedIn(true)
            }

            basePreferencesManager.setUserType(data.userType)
            // Null text fields are stored as empty strings, while image is passed through
            // unchanged.
            basePreferencesManager.saveUserDetails(
                userId = data.id,
                firstName = data.firstName?:"",
                lastName = data.lastName?:"",
                email = data.email?:"",
                image = data.image,
                mobile = data.mobile?:"",
                isNewUser = data.isNewUser,
                isEmailVerified = data.isEmailVerified,
                defaultBusinessId = data.defaultBusinessId?:"",
                isAadhaarVerified = data.isAadhaarVerified,
                isSlcmUser = data.isSLCMUser,
                isBusinessUser = data.isBusinessVerified,
            )
            if(defaultAddress != null){
                basePreferencesManager.saveAddress(defaultAddress)
            }
            basePreferencesManager.clearAddresses()

            basePreferences.setLoginStatus(true)
            // New users always go to personal info, whatever their role.
            if (data.isNewUser){
                taskEventChannel.send(TaskEvent.NavigateToPersonalInfo)
            }else{
                // The stored role is matched by prefix after trimming and lowercasing. For
                // example, " Trader " becomes "trader" and goes to trading, "agent_x" goes to
                // listing, and an empty role goes to the launchpad.
                val userRole = basePreferencesManager.userRoleFlow().first().trim().lowercase()
                Logger.log()
                when {
                    userRole.startsWith("trad") -> {
                        taskEventChannel.send(TaskEvent.NavigateToTradingModule)
                    }

                    userRole.startsWith("listing") ||
                            userRole.startsWith("agent") -> {
                        taskEventChannel.send(TaskEvent.NavigateToListingModule)
                    }
                    userRole.startsWith("qc") -> {
                        taskEventChannel.send(TaskEvent.NavigateToQCModule)
                    }
                    else -> {
                        taskEventChannel.send(TaskEvent.NavigateToLaunchpad)
                    }
                }
            }

        }
    }

    fun verifyOtp( mobileNumber: String, otpInput:String, sessionId:String){
        setStateEvent(OtpStateEvent.VerifyOtp(mobileNumber,otpInput,sessionId))
    }

    fun resendOtp(mobileNumber: String){
        setStateEvent(OtpStateEvent.ResendOtp(mobileNumber))
    }

    /**
     * Returns the launched Job. getUser is called only after all three saves have returned, so the
     * user fetch starts after the new access token has been written.
     */
    fun saveToken(accessToken: String, refreshToken: String, refreshTokenExpireTime: Long)  = viewModelScope.launch {
        basePreferencesManager.saveAccessToken(accessToken)
        basePreferencesManager.saveRefreshToken(refreshToken)
        basePreferencesManager.saveRefreshTokenExpireTime(refreshTokenExpireTime)

        //Get User Data
        getUser()
    }

}
