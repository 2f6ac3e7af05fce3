/*
 * Holds the add-client screen state: client creation results go to clientData, client list results
 * go to businessUnitData, and one-shot navigation or selection events go through a channel exposed
 * as eventFlow. Both network paths run through setStateEvent, which reads the stored token once on
 * the IO dispatcher and then collects the repository flow in viewModelScope.
 */
package com.sybelix.qc.ui.addClientDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.businessunit.BUAddClientRequest
import client.ClientListModel
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.qc.business.repository.BusinessUnitClientRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.result22.UiState

class AddClientDetailsViewModel
constructor(
    private val basePreferencesManager: DataStoreTag,
    private val clientRepository: BusinessUnitClientRepository
) : ViewModel() {

    // This is a default rendezvous channel: send suspends until a collector takes the event, and
    // receiveAsFlow hands each event to only one collector, so events are not replayed.
    private val _eventFlow = Channel<Any>()
    val eventFlow = _eventFlow.receiveAsFlow()

    val businessUnitData = MutableLiveData<UiState>()

    val clientData = MutableLiveData<UiState>()

    val selfData = MutableLiveData<ClientListModel>()

    fun sendStateEvent(createBusinessUnitClient: BUAddClientRequest) {
        setStateEvent(AddBusinessUnitClient(createBusinessUnitClient))
    }

    fun clearSelfData() {
        viewModelScope.launch {
            _eventFlow.send(ClientDetailsPhase.INITIAL)
        }
    }

    fun fetchClientDetails(businessUnitId: String, businessId: String) {
        setStateEvent(GetBusinessUnitClientList(businessUnitId, businessId))
    }

    fun navigateToAddBusinessUnitDetails() {
        viewModelScope.launch {
            _eventFlow.send(ClientDetailsPhase.FINISHED)
        }
    }

    fun showSelfData() {
        viewModelScope.launch {
            // No event is sent while selfData is still null.
            selfData.value?.let {
                _eventFlow.send(ShowSelfData(it))
            }
        }
    }

    fun setStateEvent(addClientStateEvent: ClientDetailsEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            when (addClientStateEvent) {
                is AddBusinessUnitClient -> {
                    // The injected DataStoreTag must be a PreferencesDataStore or this cast
                    // throws; first() takes only the current token instead of following later
                    // changes.
                    val token = (basePreferencesManager as PreferencesDataStore).getToken().first()
                    // launchIn(viewModelScope) collects on that scope's main dispatcher, not IO,
                    // so the LiveData value is assigned on the main thread.
                    clientRepository.createBusinessUnitClient(token, addClientStateEvent.request).onEach {
                        clientData.value = it
                    }.launchIn(viewModelScope)
                }

                is GetBusinessUnitClientList -> {
                    val token = (basePreferencesManager as PreferencesDataStore).getToken().first()
                    clientRepository.getAllClients(
                        token, addClientStateEvent.businessUnitId,
                        addClientStateEvent.businessId
                    ).onEach {

                        businessUnitData.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
