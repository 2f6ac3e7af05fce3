/*
 * Drives a personal-details screen: it passes requested effects to the user and OTP repositories,
 * publishes their results as LiveData, and sends one-off UI events through a single channel. Most
 * requests read the stored token first, then collect the repository flow in viewModelScope.
 * showUserDetails is the only place that sets currentUser, so it must finish before
 * navigateToPersonalDetailsEdit can hand a user to the edit screen. A connection watcher started
 * at construction sends the initial event again once the network returns.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.OtpRepository
import com.sybelix.common.business.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Locale

class ViewPersonalDetailsViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val userRepository: UserRepository,
    private val basePreferencesManager: DataStoreTag,
    private val otpRepository: OtpRepository
) : ViewModel() {

    private val connectionFlow = connectionLiveData.asFlow()

    /**
     * False while the connection is down; the next true emission resets it and sends one
     * InitialEvent. Because it starts true, the first connected emission sends nothing. Example:
     * emissions true, false, true give exactly one InitialEvent.
     */
    private var isFirstCollect = true
    private var isUserLoaded = false

    /**
     * A rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow
     * gives each event to one collector only, so later observers never see earlier events.
     */
    private val eventChannel = Channel<PersonalDetailsViewEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val mutableState = MutableLiveData<ViewState>()
    val state = mutableState

    /**
     * Receives the results of GetOtp requests.
     */
    internal val mutableDeactivateState = MutableLiveData<ViewState>()
    /**
     * Receives the results of ExitEffect requests.
     */
    private val mutableUpdateState = MutableLiveData<ViewState>()
    val updateState = mutableUpdateState
    /**
     * Receives the results of ValidateNumber requests.
     */
    internal val mutableRoleState = MutableLiveData<ViewState>()
    /** Set by the edit-number field's watcher (true for exactly 10 digits); checked before the number is sent. */
    var isMobileNumberValid = false

    /**
     * Holds the last user passed to showUserDetails and stays null until then.
     */
    private var currentUser : user? = null

    init {

        // Sends the initial event again once the connection comes back after being lost
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the previous block on a new emission, including one still
            // suspended in send.
            connectionFlow.collectLatest {
                if (it) {
                    if (!isFirstCollect) {
                        isFirstCollect = true
                        eventChannel.send(InitialEvent.INSTANCE)
                    }
                } else {
                    isFirstCollect = false
                }
            }
        }
    }

    fun setStateEvent(userStateEvent: PersonalDetailsViewEffect) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each branch does its setup on IO and then launches the repository flow in
            // viewModelScope, whose main dispatcher is where LiveData.value may be set; assigning
            // value from the IO coroutine would throw.
            when (userStateEvent) {
                is RetryEffect -> {
                        // Reads only the current stored token; later changes to it do not restart
                        // this request.
                        val token = basePreferencesManager.getToken().first()
                        userRepository.getUser(token)
                            .onEach { mutableState.value = it }
                            .launchIn(viewModelScope)
                }
                is ValidateNumber -> {
                    val token = basePreferencesManager.getToken().first()
                    otpRepository.checkMobileNumber(token,userStateEvent.mobileNumber).onEach { mutableRoleState.value = it }.launchIn(viewModelScope)
                }
                is GetOtp -> {
                    // Unlike the other branches, this one needs no token.
                    otpRepository.generateOtp(userStateEvent.mobileNumber).onEach {
                        mutableDeactivateState.value = it
                    }.launchIn(viewModelScope)
                }
                is ExitEffect -> {
                    val token = basePreferencesManager.getToken().first()
                    userRepository.deactivateUser(token).onEach { mutableUpdateState.value = it }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun showUserDetails(data: user) {
        viewModelScope.launch {

            val recordId: String?
            val firstName: String
            val lastName: String
            val emailId: String
            val profileImage: String
            val defaultBusinessId: String
            val isNormalUser: Boolean
            val mobileNumber: String?
            val newUser: Boolean
            val isEmailVerified: Boolean
            val isAadhaarVerified: Boolean
            val isSlcm: Boolean

            // Null text fields become empty strings, while recordId and mobileNumber stay
            // nullable.
            recordId = data.id
            firstName = data.firstName ?: ""
            lastName = data.lastName ?: ""
            emailId = data.email ?: ""
            profileImage = data.image ?: ""
            defaultBusinessId = data.defaultBusinessId ?: ""
            // This is an exact, case-sensitive match, so any other userType, null included, is
            // stored below as a business login.
            isNormalUser = data.userType == "Normal User"
            mobileNumber = data.mobile
            newUser = data.isNewUser
            isEmailVerified = data.isEmailVerified
            isAadhaarVerified = data.isAadhaarVerified
            isSlcm = data.isSLCMUser
            val isBusinessVerified = data.isBusinessVerified


            if (isNormalUser)
                basePreferencesManager.setBusinessLoggedIn(false)
            else
                basePreferencesManager.setBusinessLoggedIn(true)

            basePreferencesManager.setUserType(data.userType)

            // An absent or empty address list leaves no default,
            // and then no address is saved.
            val defaultAddress = data.address?.firstOrNull { it.defaultFlag == true }

            basePreferencesManager.saveUserDetails(
                userId = recordId,
                firstName = firstName,
                lastName = lastName,
                email = emailId,
                mobile = mobileNumber,
                image = profileImage,
                isNewUser = newUser,
                isEmailVerified = isEmailVerified,
                defaultBusinessId = defaultBusinessId,
                isAadhaarVerified = isAadhaarVerified,
                isSlcmUser = isSlcm,
                isBusinessUser = isBusinessVerified,
            )

            if (defaultAddress != null)
                basePreferencesManager.saveAddress(defaultAddress)

            // Preferences are written before the event is sent, so a handler reacting to
            // ShowUserDetails reads the saved values.
            currentUser = data
            eventChannel.send(ShowUserDetails(data))
        }
    }

    fun showMessage(msg: String) {
        viewModelScope.launch {
            eventChannel.send(ShowToastMessage(msg))
        }
    }

    fun showDeactivateAccountDialog() {
        viewModelScope.launch {
            // Reads the stored flag once, and the dialog gets that value.
            val isBusinessUser = basePreferencesManager.isBusinessUser().first()
            eventChannel.send(ShowDeactivateAccountDialogEvent(isBusinessUser))
        }
    }


    fun slcmUserCheck() {
        viewModelScope.launch {
            // Non-SLCM users pass when the lower-cased role contains "owner" or "user". Example:
            // "Business Owner" and "Normal User" both give true, while "Admin" gives false. The
            // role flow is read again for each test.
            if (!basePreferencesManager.isSlcmUser().first()) {
                Log.v("ROLE::","Role : "+basePreferencesManager.userRoleFlow().first())
                if (basePreferencesManager.userRoleFlow().first().lowercase(Locale.ROOT).contains("owner")) {
                    eventChannel.send(RoleCheckEvent(true))
                } else if (basePreferencesManager.userRoleFlow().first().lowercase(Locale.ROOT).contains("user")) {
                    eventChannel.send(RoleCheckEvent(true))
                }else{
                    eventChannel.send(RoleCheckEvent(false))
                }
            } else {
                // Reached only when the flag just read was true; the flag is read again for the
                // event.
                eventChannel.send(IsSlcmUserEvent(basePreferencesManager.isSlcmUser().first()))
            }
        }
    }

    fun navigateToPersonalDetailsEdit() {
        viewModelScope.launch {
            // Sends null if showUserDetails has not finished yet.
            eventChannel.send(NavigateToPersonalDetailsEdit(currentUser))
        }
    }
}
