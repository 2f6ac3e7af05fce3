/*
 * A screen's state holder that updates the user's profile, applies a referral code, uploads a
 * file, checks for a forced update, stores user details and logs out. The update, referral, upload
 * and force-update requests go through setStateEvent, which starts work on Dispatchers.IO, reads
 * the access token where needed and feeds each repository flow into one of three LiveData streams.
 * Navigation and logout are one-off signals sent through a Channel read as a flow. A successful
 * referral chains into a profile update, so the two requests run in that order.
 */
package com.project.sybelix.ui.personalInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ResultSuccess
import app.result.ViewState
import logging.Logger
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.UserRepository
import com.sybelix.common.datasource.network.models.users.UserNetworkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class PersonalInfoViewModel(
    private val userRepository: UserRepository,
    private val commonRepository: CommonRepository,
    private val basePreferences: LanguagePreferences,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {
    private val tag: String = "PersonalInfoViewModel"
    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector takes the
     * event, and receiveAsFlow hands each event to a single collector only once.
     */
    private val taskEventChannel = Channel<TaskEvent>()
    val taskEvent = taskEventChannel.receiveAsFlow()
    /**
     * Receives every state emitted by the profile update flow, whether the update was started
     * directly or after a successful referral.
     */
    private val _dataState: MutableLiveData<ViewState> = MutableLiveData()
    val dataState: LiveData<ViewState>
        get() = _dataState

    /**
     * Carries the states of the file upload started by uploadFilePrivate.
     */
    private val _dataStateUploadFile: MutableLiveData<ViewState> = MutableLiveData()
    val dataStateUploadFile: LiveData<ViewState>
        get() = _dataStateUploadFile

    /**
     * Carries the states of the force-update check started by getForceUpdate.
     */
    private val _forceUpdateDataSTate: MutableLiveData<ViewState> = MutableLiveData()
    val forceUpdateDataSTate: LiveData<ViewState>
        get() = _forceUpdateDataSTate

    /**
     * Only the first stored role value is read. The checks run top to bottom, so the first match
     * wins: "Trader " becomes "trader", contains "trad" and goes to trading. A role with no match,
     * including an empty one, falls through to the launchpad activity. The status flag is passed
     * on unchanged.
     */
    fun openActivity(status: Boolean) = viewModelScope.launch {
        var role = basePreferencesManager.userRoleFlow().first()
        role = role.trim().lowercase()
        Logger.log()
        // Route to the module matching the stored user role
        if (role.contains("trad")) {
            taskEventChannel.send(TaskEvent.NavigateToTradingModule(status))
        } else if (role.contains("listing")) {
            taskEventChannel.send(TaskEvent.NavigateToListingModule(status))
        } else if (role.contains("agent")) {
            // Agents share the listing module with listing roles.
            taskEventChannel.send(TaskEvent.NavigateToListingModule(status))
        } else if (role.contains("qc")) {
            taskEventChannel.send(TaskEvent.NavigateToQCModule(status))
        } else {
            taskEventChannel.send(TaskEvent.NavigateToLaunchpadActivity(status))
        }
    }

    /**
     * Wraps the part in a FetchUploadUrlPublic event; its result appears on dataStateUploadFile.
     */
    fun uploadFilePrivate(
        file: MultipartBody.Part
    ) {
        setStateEvent(
            PersonalInfoStateEvent.FetchUploadUrlPublic(
                file = file
            )
        )
    }

    fun navigateToLaunchpad(data: user) = viewModelScope.launch {
        // The address list must be non-null or !! throws. firstOrNull picks the first address
        // whose defaultFlag is true, or null when none is flagged or the list is empty.
        val address = data.address!!.firstOrNull { address ->
            address.defaultFlag == true
        }
        // isNewUser is always saved as false here (the profile was just completed), whatever the
        // server record holds.
        basePreferencesManager.saveUserDetails(
            userId = data.id,
            firstName = data.firstName ?: "",
            lastName = data.lastName ?: "",
            email = data.email ?: "",
            image = data.image ?: "",
            mobile = data.mobile,
            isNewUser = false,
            isEmailVerified = data.isEmailVerified,
            defaultBusinessId = data.defaultBusinessId ?: "",
            isAadhaarVerified = data.isAadhaarVerified,
            isSlcmUser = data.isSLCMUser,
            isBusinessUser = data.isBusinessVerified
        )
        // When no default address exists, saveAddress is not called.
        if (address != null) {
            basePreferencesManager.saveAddress(address)
        }
        // This is sent only after the details are saved, so the receiver finds them stored.
        taskEventChannel.send(TaskEvent.NavigateToLaunchpad)
    }

    fun updateUser(
        firstname: String,
        lastname: String,
        email: String,
        profileImage: String
    ) {
        setStateEvent(
            PersonalInfoStateEvent.UpdateUser(
                firstname,
                lastname,
                email,
                profileImage
            )
        )
    }

    /**
     * The profile fields are held in the event and used only once the referral call succeeds.
     */
    fun updateRefer(
        referralCode: String,
        firstname: String,
        lastname: String,
        email: String,
        profileImage: String
    ) {
        setStateEvent(
            PersonalInfoStateEvent.UpdateRefer(
                referralCode,
                firstname,
                lastname,
                email,
                profileImage
            )
        )
    }

    /**
     * Work is launched on IO so the token read and repository calls stay off the main thread. Each
     * flow is then collected with launchIn(viewModelScope), which uses the scope's main
     * dispatcher, so assigning LiveData.value is done on the main thread.
     */
    private fun setStateEvent(event: PersonalInfoStateEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            when (event) {
                is PersonalInfoStateEvent.UpdateUser -> {
                    val userNetworkRequest = UserNetworkRequest(
                        firstName = event.firstname,
                        lastName = event.lastname,
                        email = event.email,
                        image = event.profileImage,
                        contactAddress = null,
                        billingAddress = null
                    )
                    // The value named userid is the access token, taken once with first() rather
                    // than observed.
                    val userid = basePreferencesManager
                        .apply {
                            // The cast result is discarded by apply, so getAccessToken is called on the
                            // DataStoreTag itself. The cast only throws if the instance is not a
                            // PreferencesDataStore.
                            this as PreferencesDataStore
                        }.getAccessToken().first()
                    userRepository.updateUser(userid, userNetworkRequest)
                        .onEach { data -> _dataState.value = data }.launchIn(viewModelScope)
                }
                is PersonalInfoStateEvent.UpdateRefer -> {
                    val userid = basePreferencesManager
                        .apply {
                            this as PreferencesDataStore
                        }.getAccessToken().first()
                    // Only a ResultSuccess triggers updateUser, which starts a fresh UpdateUser
                    // event whose states reach dataState. Loading and error states from the
                    // referral call are not posted anywhere.
                    userRepository.updateRefer(userid, event.referralCode)
                        .onEach { data ->
                            when (data) {
                                is ResultSuccess -> {
                                    updateUser(
                                        event.firstname,
                                        event.lastname,
                                        event.email,
                                        event.profileImage
                                    )
                                }
                                else -> {}
                            }
                        }.launchIn(viewModelScope)
                }
                is PersonalInfoStateEvent.ForceUpdate -> {
                   // Needs no token. Its states go straight to the force-update LiveData.
                   commonRepository.getCanShowForceUpdate()
                        .onEach { data -> _forceUpdateDataSTate.value = data }.launchIn(viewModelScope)
                }
                is PersonalInfoStateEvent.FetchUploadUrlPublic -> {
                    val userid = basePreferencesManager
                        .apply {
                            this as PreferencesDataStore
                        }.getAccessToken().first()
                    // The upload uses the same access token as the profile calls.
                    commonRepository.uploadFilePublic(
                        userid,
                         event.file
                    ).onEach { data -> _dataStateUploadFile.value = data
                    data.toString()}.launchIn(viewModelScope)
                }
            }
        }
    }

    fun getForceUpdate(){
        setStateEvent(PersonalInfoStateEvent.ForceUpdate)
    }

    /**
     * The session is cleared and the login status is set to false before LogOut is sent, after a
     * one-second delay. If the scope is cancelled first, no event is sent.
     */
    fun logOutUser() = viewModelScope.launch {
        basePreferencesManager.clearSession()
        basePreferences.setLoginStatus(false)
        delay(1000)
        taskEventChannel.send(TaskEvent.LogOut)
    }


    /**
     * One-off events for the screen to act on. The status flag on the module events is the value
     * given to openActivity.
     */
    sealed class TaskEvent {
        object LogOut : TaskEvent()

        object NavigateToLaunchpad : TaskEvent()

        data class NavigateToLaunchpadActivity(val status: Boolean) : TaskEvent()
        data class NavigateToTradingModule(val status: Boolean) : TaskEvent()
        data class NavigateToQCModule(val status: Boolean) : TaskEvent()
        data class NavigateToListingModule(val status: Boolean) : TaskEvent()
    }

    /**
     * One case per request handled by setStateEvent. Because the class is sealed, the when there
     * must cover every case, so adding a case means adding a branch.
     */
    sealed class PersonalInfoStateEvent {
        data class UpdateUser(
            val firstname: String,
            val lastname: String,
            val email: String,
            val profileImage: String
        ) : PersonalInfoStateEvent()

        data class UpdateRefer(
            val referralCode: String,
            val firstname: String,
            val lastname: String,
            val email: String,
            val profileImage: String
        ) : PersonalInfoStateEvent()

        data class FetchUploadUrlPublic(
            val file: MultipartBody.Part
        ) : PersonalInfoStateEvent()

        object ForceUpdate : PersonalInfoStateEvent()

    }
}
