/*
 * Holds the state for creating or updating a business profile and sends one-off UI events. The
 * public methods build requests, adding the user's id or mobile number read from DataStore, then
 * pass them to setStateEvent. setStateEvent runs the matching repository flow and copies each
 * emission into a LiveData the screen observes. The init block keeps local copies of two DataStore
 * preferences. After a success, navigateBack and navigateToBusinessList save the token or profile
 * to DataStore, then emit NavigateBack on the event channel.
 */
package com.project.sybelix.ui.businessOnboard

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import com.project.sybelix.business.domain.model.createBusiness.BusinessAddress
import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessRequest
import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessResponse
import com.project.sybelix.business.domain.model.updateBusiness.UpdateAddress
import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessRequest
import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.repository.OnBoardBusinessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class BusinessOnboardViewModel
constructor(
    private val onBoardBusinessRepository: OnBoardBusinessRepository,
    private val commonRepository: CommonRepository,
    private val basePreferencesManager: DataStoreTag,
) : ViewModel() {

    // Filled only by the init collector. Both navigate methods dereference it with !!, so the
    // preferences flow must have emitted before they run.
    private val _businessPref = MutableLiveData<BusinessPreferences>()
    private val businessPref: LiveData<BusinessPreferences> get() = _businessPref
    // Reads false until the DataStore flow emits its first value.
    private val _userType = MutableLiveData(false)
    val userType: LiveData<Boolean> get() = _userType

    init {
        // postValue is required here because this runs on an IO thread. The collection lasts until
        // viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            basePreferencesManager.getIsBusinessUser().collect {
                _userType.postValue(it)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            basePreferencesManager.businessPreferencesFlow().collect {
                _businessPref.postValue(it)
            }
        }
    }

    // This is a rendezvous channel, so send suspends until a collector takes the event. Through
    // receiveAsFlow, each event reaches only one collector.
    private val taskEventChannel = Channel<TaskEvent>()
    val taskEvent = taskEventChannel.receiveAsFlow()

    private val _dataState = MutableLiveData<DataState<CreateBusinessResponse?>>()
    val dataState: LiveData<DataState<CreateBusinessResponse?>>
        get() = _dataState

    private val _updateDataState = MutableLiveData<DataState<UpdateBusinessResponse?>>()
    val updateSataState: LiveData<DataState<UpdateBusinessResponse?>>
        get() = _updateDataState

    val imageBitmap = MutableLiveData<Bitmap>()

    private val _dataStateUploadFile = MutableLiveData<ViewState?>()
    val dataStateUploadFile: LiveData<ViewState?>
        get() = _dataStateUploadFile

    // The auth token is read once per call with first(), so a request uses whatever token is
    // stored at that moment. The resulting flows are launched in viewModelScope, which runs on the
    // main dispatcher, so the onEach blocks may set LiveData.value directly.
    private fun setStateEvent(businessStateEvent: CreateBusinessStateEvent){
        viewModelScope.launch(Dispatchers.IO) {
            when(businessStateEvent){
                is CreateBusinessStateEvent.OnBoardBusiness -> {
                    // Each emission replaces the previous one, so observers see every state the
                    // repository emits in order, for example loading and then the result.
                    onBoardBusinessRepository.onBoardBusiness(
                        basePreferencesManager.getAuthToken().first(),
                        businessStateEvent.createBusinessRequest
                    ).onEach {
                        _dataState.value = it
                    }.launchIn(viewModelScope)
                }
                is CreateBusinessStateEvent.FetchUploadUrlPublic -> {
                    // Despite the event's name, this returns the upload result as a ViewState.
                    commonRepository.uploadFilePublic(
                        basePreferencesManager.getAuthToken().first(),
                        businessStateEvent.file
                    ).onEach {
                        _dataStateUploadFile.value = it
                        it.toString()
                    }.launchIn(viewModelScope)
                }
                is CreateBusinessStateEvent.OnUpdateBusiness -> {
                    onBoardBusinessRepository.onUpdateBusiness(
                        basePreferencesManager.getAuthToken().first(),
                        businessStateEvent.businessId,
                        businessStateEvent.updateBusinessRequest
                    ).onEach {
                        _updateDataState.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    // This is a suspend function because it waits for the stored user id and user details before
    // building the request.
    suspend fun createBusiness(
        logo: String,
        businessTypeList: ArrayList<String>,
        gstIn: String,
        legalName: String,
        companyName: String,
        description: String,
        dateOfIncorporation: Int,
        address: BusinessAddress
    ) {
        // Arguments are positional. The stored user id and mobile number come last.
        val request = CreateBusinessRequest(
            logo,
            businessTypeList,
            gstIn,
            legalName,
            companyName,
            description,
            dateOfIncorporation,
            address,
            basePreferencesManager.userIdFlow().first(),
            basePreferencesManager.userDetailsFlow().first().userMobile
        )
        setStateEvent(CreateBusinessStateEvent.OnBoardBusiness(request))
    }

    // Unlike createBusiness, this is not a suspend function; it launches its own IO coroutine to
    // read the user details.
    fun updateBusiness(
        updatedBusinessId: String,
        logo: String,
        businessTypeList: ArrayList<String>,
        gstIn: String,
        legalName: String,
        companyName: String,
        description: String,
        dateOfIncorporation: Int,
        address: UpdateAddress,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // This constructor takes dateOfIncorporation before description, the reverse of the
            // createBusiness order.
            val request = UpdateBusinessRequest(
                logo,
                gstIn,
                legalName,
                companyName,
                dateOfIncorporation,
                description,
                address,
                basePreferencesManager.userDetailsFlow().first().userMobile
            )
            setStateEvent(CreateBusinessStateEvent.OnUpdateBusiness(updatedBusinessId, request))
        }
    }

    fun clearGST() = viewModelScope.launch {
        taskEventChannel.send(TaskEvent.ClearGstRelatedDetails)
    }

    fun getBillingAddress() = viewModelScope.launch {
        taskEventChannel.send(TaskEvent.NavigateToBillingAddressView)
    }

    // Sends the first stored default address at the time of the call.
    fun getDefaultAddress() = viewModelScope.launch {
        taskEventChannel.send(
            TaskEvent.SetDefaultAddress(
                basePreferencesManager.getDefaultAddress().first()
            )
        )
    }

    // The token and flags are saved before NavigateBack is sent, so the next screen reads updated
    // preferences.
    fun navigateBack(data: CreateBusinessResponse, message: String) = viewModelScope.launch {
        basePreferencesManager.saveAccessToken(data.data.token)
        basePreferencesManager.setBusinessLoggedIn(true)
        basePreferencesManager.setUserType("Business Owner")
        // The profile is stored only when no business is selected yet. For example, with
        // businessId "" the new business is saved and synced; with businessId "A" the selection is
        // left as it is. A null logo is saved as "".
        if (businessPref.value!!.businessId!!.isEmpty()) {
            basePreferencesManager.saveBusinessProfile(
                data.data.newBusinessData.Id,
                data.data.newBusinessData.displayName,
                data.data.newBusinessData.logo ?: "",
                data.data.newBusinessData.isActive
            )
            basePreferencesManager.syncBusinessProfile()
        }
        taskEventChannel.send(TaskEvent.NavigateBack(message))
    }

    fun navigateToBusinessList(data: UpdateBusinessResponse, message: String) = viewModelScope.launch {
        // Here businessId is never null, because the first check would already have thrown.
        // Examples: with selected "" the update is saved; with selected "A" and updated "A" it is
        // saved; with selected "A" and updated "B" nothing is saved.
        if (businessPref.value!!.businessId!!.isNotEmpty() &&
            businessPref.value?.businessId != data.data.Id) {
            // Another business is currently selected; its stored preferences stay as they are.
        }else{
            basePreferencesManager.setBusinessLoggedIn(true)
            basePreferencesManager.setUserType("Business Owner")
            basePreferencesManager.saveBusinessProfile(
                data.data.Id,
                data.data.displayName,
                data.data.logo,
                data.data.isActive
            )
        }
        // Sent in every branch, so the screen always navigates back after a successful update.
        taskEventChannel.send(TaskEvent.NavigateBack(message))
    }

    fun navigateToImagePicker() = viewModelScope.launch {
        taskEventChannel.send(TaskEvent.NavigateToImagePicker)
    }

    // The file goes through FetchUploadUrlPublic, so its result appears in dataStateUploadFile.
    fun uploadFilePrivate(file: MultipartBody.Part){
        setStateEvent(CreateBusinessStateEvent.FetchUploadUrlPublic(file))
    }

}
