/*
 * Backs a business details screen that loads, deletes and activates or deactivates one business
 * through three repositories. Each public request builds a state event, reads the access token
 * once from the preferences store, and collects the repository flow, pushing every emitted
 * DataState into its own LiveData for the screen to observe. One-shot actions such as reload,
 * navigation and passing results back go through a single channel that the screen reads through
 * getTaskEvent. Two methods also update the stored business and user preferences when the affected
 * business is the one saved locally.
 */
package com.project.sybelix.ui.myBusinessesDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.project.sybelix.business.domain.model.businessDelete.BusinessDeleteResponse
import com.project.sybelix.business.domain.model.businessDetails.BusinessDetails
import com.project.sybelix.business.domain.model.businessStatus.BusinessStatusResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.repository.BusinessDeleteRepository
import com.project.sybelix.business.repository.BusinessDetailsRepository
import com.project.sybelix.business.repository.BusinessStatusRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyBusinessesDetailsViewModel(
    private val connectionLiveData: LiveData<Boolean>,
    private val businessDetailsRepository: BusinessDetailsRepository,
    private val businessDeleteRepository: BusinessDeleteRepository,
    private val businessStatusRepository: BusinessStatusRepository,
    private val basePreferencesManager: DataStoreTag
    ) : ViewModel() {

    /**
     * Converts the connectivity LiveData to a flow; it is only collected by the init block below.
     */
    private val isNetworkConnected = connectionLiveData.asFlow()

    /**
     * Starts as true so the first "connected" emission sends nothing; only a lost-then-restored
     * sequence sends a reload, e.g. emissions true, false, true give exactly one Reload.
     */
    private var isConnected = true

    private fun setBusinessStateEvent(businessStatusStateEvent: BusinessStatusStateEvent)
    {
        // The token is read with first(), so only its current value is used. The cast throws
        // ClassCastException if the injected DataStoreTag is not a PreferencesDataStore.
        viewModelScope.launch(Dispatchers.IO)
        {
            when(businessStatusStateEvent)
            {
                is BusinessStatusStateEvent.GetBusinessStatus ->
                {
                    // launchIn starts a separate collection in viewModelScope on every call, so
                    // repeated calls can run side by side and both write to the same LiveData.
                    businessStatusRepository.updateBusinessStatus(
                        token = (basePreferencesManager as PreferencesDataStore).accessTokenFlow()
                            .first(),
                        businessId = businessStatusStateEvent.businessId,
                        isActive = businessStatusStateEvent.isActive)
                        .onEach {
                            // onEach runs in the collecting scope's context, so this assignment
                            // happens on viewModelScope's main dispatcher rather than on IO.
                            _businessStatusDataState.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    private fun setDeleteStateEvent(businessDeleteStateEvent: BusinessDeleteStateEvent)
    {
        viewModelScope.launch(Dispatchers.IO){
            when(businessDeleteStateEvent)
            {
                is BusinessDeleteStateEvent.GetBusinessDelete ->
                {
                    // Same token-then-collect sequence as the status request, with results written
                    // to the delete LiveData.
                    businessDeleteRepository.delBusinessDelete(
                        token = (basePreferencesManager as PreferencesDataStore).accessTokenFlow()
                            .first(),
                        businessId = businessDeleteStateEvent.businessId)
                        .onEach {
                            _businessDeleteDataState.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    private fun setStateEvent(myBusinessDetailsStateEvent: MyBusinessDetailsStateEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            when(myBusinessDetailsStateEvent)
            {
                is MyBusinessDetailsStateEvent.GetMyBusinessDetails ->
                {
                    // Same pattern for loading details; each emitted DataState replaces the
                    // previous value seen by observers.
                    businessDetailsRepository.getBusinessDetails(
                        token = (basePreferencesManager as PreferencesDataStore).accessTokenFlow()
                            .first(),
                        businessId = myBusinessDetailsStateEvent.businessId)
                        .onEach {
                            _myBusinessDetailsDataSTate.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }


    /**
     * A channel with default capacity, so send suspends until a collector receives; events sent
     * while no screen is collecting wait rather than being lost.
     */
    private val taskEventChannel = Channel<TaskEvent>()
    /**
     * Each event goes to one collector; a screen made again after a turn collects anew.
     */
    private val taskEvent = taskEventChannel.receiveAsFlow()

    private val _myBusinessDetailsDataSTate = MutableLiveData<DataState<BusinessDetails>>()
    private val _businessDeleteDataState = MutableLiveData<DataState<BusinessDeleteResponse>>()
    private val _businessStatusDataState = MutableLiveData<DataState<BusinessStatusResponse>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs for the whole life of the ViewModel on IO. Sending Reload may suspend here
            // until the screen collects the task events.
            isNetworkConnected.collectLatest {
                if (it) {
                    if (!isConnected) {
                        isConnected = true
                        taskEventChannel.send(TaskEvent.Reload)
                    }
                } else isConnected = false
            }
        }
    }

    fun getMyBusinessDetails(businessId: String)
    {
        setStateEvent(MyBusinessDetailsStateEvent.GetMyBusinessDetails(
            businessId = businessId
        ))
    }
    fun getMyBusinessDetailsDataSTate():LiveData<DataState<BusinessDetails>>
    {
        return _myBusinessDetailsDataSTate
    }

    fun getTaskEvent():Flow<TaskEvent>{
        return taskEvent
    }
    /**
     * Returns the launched Job; the details come back to the screen as a SetBusinessDetails event
     * instead of through LiveData.
     */
    fun setMyBusinessDetails(details: BusinessDetails) =  viewModelScope.launch {
        taskEventChannel.send(TaskEvent.SetBusinessDetails(details))
    }
    /**
     * Launches a coroutine that emits a navigation event for the screen to act on.
     */
    fun updateBusiness() = viewModelScope.launch {
        taskEventChannel.send(TaskEvent.NavigateToUpdateBusiness)
    }

    fun getBusinessDelete(businessId: String)
    {
        setDeleteStateEvent(
                BusinessDeleteStateEvent.GetBusinessDelete(
                    businessId = businessId
                ))
    }
    fun getBusinessDeleteDataState():LiveData<DataState<BusinessDeleteResponse>>
    {
        return _businessDeleteDataState
    }

    fun getBusinessStatus(businessId: String, isActive: Boolean)
    {
        println("alexactive ${isActive}")
        // Passes the requested flag along; the result arrives later through
        // getBusinessStatusDataState.
        setBusinessStateEvent(BusinessStatusStateEvent.GetBusinessStatus(businessId = businessId, isActive = isActive))
    }
    fun getBusinessStatusDataState():LiveData<DataState<BusinessStatusResponse>>{
        return _businessStatusDataState
    }

    fun setBusinessStatus(details: BusinessStatusResponse) = viewModelScope.launch {
        // The stored active flag changes only when the saved business id equals the response's
        // _id. The event is sent in every case.
        if((basePreferencesManager as PreferencesDataStore).businessPreferencesFlow().first().businessId == details._id)
            basePreferencesManager.setBusinessActive(details.isActive)
        taskEventChannel.send(TaskEvent.SetBusinessStatus(details))
    }

    // Clears the stored business if it is this one, then switches back to a normal user when a token is given
    fun updateBusinessPref(_id: String, accessToken: String?) = viewModelScope.launch {
        // The saved business preferences are reset only when they belong to the business given by
        // _id.
        if((basePreferencesManager as PreferencesDataStore).businessPreferencesFlow().first().businessId == _id)
            basePreferencesManager.setBusinessPreferences("","","",false)
        // A null or empty token leaves the logged-in flag, user type and stored token unchanged.
        if (accessToken!=null && accessToken.isNotEmpty()){
            basePreferencesManager.setBusinessLoggedIn(false)
            basePreferencesManager.setUserType("Normal User")
            basePreferencesManager.setAccessToken(accessToken)
        }
    }

}
