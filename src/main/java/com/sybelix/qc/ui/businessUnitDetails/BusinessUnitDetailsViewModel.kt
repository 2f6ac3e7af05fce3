/*
 * Holds the state of a business unit details screen and turns screen requests into repository
 * calls. setStateEvent reads the stored token, starts the matching repository flow and copies each
 * emitted UiState into detailsState, deleteState or statusState. One-shot signals, such as a
 * connection comeback, the business-user check result, page exit and unit details, go through a
 * single event channel exposed as eventFlow. All work runs in viewModelScope, so it is cancelled
 * when the ViewModel is cleared.
 */
package com.sybelix.qc.ui.businessUnitDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.qc.business.domain.model.businessUnitDetails.BusinessUnitDetailsResponse
import com.sybelix.qc.business.repository.BusinessUnitRepository

import app.result22.UiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class BusinessUnitDetailsViewModel(
    connectionLiveData: LiveData<Boolean>,
    basePreferencesManager: PreferencesDataStore,
    businessUnitRepository: BusinessUnitRepository
) : ViewModel() {

    var businessUnitDetails: BusinessUnitDetailsResponse? = null

    private val basePreferencesManager: PreferencesDataStore = basePreferencesManager
    private val businessUnitRepository: BusinessUnitRepository = businessUnitRepository

    private var isConnected: Boolean = true
    /**
     * asFlow observes the LiveData and emits its current value first, followed by every later
     * change.
     */
    private val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()

    /**
     * A default Channel has no buffer, so each send suspends until a collector of eventFlow takes
     * the event. Each event reaches exactly one collector.
     */
    private val eventChannel = Channel<BusinessUnitDetailsEvent>()
    val eventFlow: Flow<BusinessUnitDetailsEvent> = eventChannel.receiveAsFlow()

    val detailsState = MutableLiveData<UiState>()
    val deleteState = MutableLiveData<UiState>()
    val statusState = MutableLiveData<UiState>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends an event only when the connection returns after having been lost
            connectionFlow.collectLatest { connected ->
                if (connected) {
                    // isConnected starts as true, so an initial true emission sends nothing. For
                    // the sequence true, false, true, only the last emission sends BackPressed.
                    if (!isConnected) {
                        isConnected = true
                        eventChannel.send(BackPressed.INSTANCE)
                    }
                } else {
                    isConnected = false
                }
            }
        }
    }

    /**
     * Each call starts a new coroutine and a new collection. Repeated calls run side by side, and
     * none cancels an earlier one.
     */
    fun setStateEvent(unitDetailsStateEvent: BusinessUnitDetailsState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (unitDetailsStateEvent) {
                is GetBusinessUnitDetailsAction -> {
                    // The token is read once; later preference changes do not restart this
                    // request.
                    businessUnitRepository.getBusinessUnitDetails(
                        token = basePreferencesManager.getToken().first(),
                        businessUnitId = unitDetailsStateEvent.businessUnitId
                    )
                        .onEach { detailsState.value = it }
                        .launchIn(viewModelScope)
                }

                is DeleteBusinessUnitAction -> {
                    businessUnitRepository.deleteBusinessUnit(
                        token = basePreferencesManager.getToken().first(),
                        businessUnitId = unitDetailsStateEvent.businessUnitId
                    )
                        .onEach { deleteState.value = it }
                        .launchIn(viewModelScope)
                }

                is UnitStatusUpdateAction -> {
                    businessUnitRepository.updateBusinessUnitStatus(
                        token = basePreferencesManager.getToken().first(),
                        businessUnitId = unitDetailsStateEvent.unitId,
                        isActive = unitDetailsStateEvent.status
                    )
                        .onEach { statusState.value = it }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    fun checkIsBusinessUser() {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends true only when the user is logged in, the user type contains "owner" in any
            // letter case, and the business-user setting is off. Any other combination sends
            // false.
            if (basePreferencesManager.isLoggedIn().first() &&
                basePreferencesManager.getUserType().first().lowercase().contains("owner") &&
                !basePreferencesManager.isBusinessUserSetting().first()
            ) {
                eventChannel.send(SetBusinessUser(true))
            } else {
                eventChannel.send(SetBusinessUser(false))
            }
        }
    }

    fun exitPage(status: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The preferences are cleared only after a collector has received ExitPage, because
            // send suspends until then.
            eventChannel.send(ExitPage(status))
            basePreferencesManager.clearData()
        }
    }

    fun setUnitDetails(details: BusinessUnitDetailsResponse) {
        viewModelScope.launch(Dispatchers.IO) {
            // The field is set before the event is sent, so a receiver that reads
            // businessUnitDetails sees the new value.
            businessUnitDetails = details
            eventChannel.send(SetUnitDetailsAction(details))
        }
    }
}
