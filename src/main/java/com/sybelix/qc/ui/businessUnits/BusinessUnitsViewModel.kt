/*
 * Backs a business-units list screen by loading units through the repository and publishing each
 * result state on stateLiveData, while one-off UI events go through eventChannel and are read via
 * eventFlow. Init starts two collectors on the IO dispatcher that last for the ViewModel's
 * lifetime: one follows stored business preferences and one follows connectivity. A list request
 * reads the current business id from preferences, wraps the filters in GetBusinessUnitList and
 * passes it to setStateEvent, which adds the auth token and calls the repository.
 */
package com.sybelix.qc.ui.businessUnits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.result22.UiState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.qc.business.repository.BusinessUnitRepository
import app.businessunit.BusinessUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BusinessUnitsViewModel(
    connectionLiveData: LiveData<Boolean>,
    val basePreferencesManager: DataStoreTag,
    private val businessUnitRepository: BusinessUnitRepository
) : ViewModel() {

    /**
     * Starting at true means an initial true emission sends nothing; only a false followed by a
     * true sends ConnectionRestored, so the sequence true, false, true yields exactly one event.
     */
    private var connected: Boolean = true
    private val connectionFlow = connectionLiveData.asFlow()
    val unitsLiveData = MutableLiveData<List<BusinessUnit>>()
    /**
     * A default Channel is rendezvous, so send suspends until the UI receives; receiveAsFlow hands
     * each event to a single collector.
     */
    val eventChannel = Channel<BusinessUnitsEvent>()
    val eventFlow = eventChannel.receiveAsFlow()
    val stateLiveData = MutableLiveData<UiState>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // This collection lasts for the ViewModel's lifetime. Every non-null business
            // preference emitted runs getUserRole again and sends the header its name, logo and
            // active flag.
            basePreferencesManager.getBusinessPreferences().collect() { preference ->
                if (preference != null) {
                    getUserRole()
                    eventChannel.send(SetAppBusinessProfile(preference.businessName, preference.businessLogo, preference.isActive))
                }
            }
        }

        // OBSERVE INTERNET CONNECTION CHANGES
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the previous block when a new value arrives, so a send still
            // waiting for the UI is dropped if connectivity changes again.
            connectionFlow.collectLatest { isConnected ->
                if (isConnected) {
                    if (!connected) { // PROCEED ONLY IF THE DEVICE WAS PREVIOUSLY DISCONNECTED
                        connected = true
                        // NOTIFY THE UI THAT THE CONNECTION IS BACK
                        eventChannel.send(ConnectionRestored)
                    }
                } else connected = false
            }
        }
    }

    fun getBusinessUnitList(
        status: String,
        sortOrder: Int,
        name: String,
        search: String
    ) {
        viewModelScope.launch {
            // first() takes a single snapshot of the stored preferences, so later preference
            // changes do not rerun the request.
            val businessPreferences = basePreferencesManager.getBusinessPreferences().first()
            setStateEvent(
                GetBusinessUnitList(
                    businessPreferences.businessId,
                    status,
                    name,
                    sortOrder,
                    search
                )
            )
        }
    }

    /**
     * Each call adds another collector that stays active until the ViewModel is cleared, and every
     * emission that is not true, including null, runs getUserRole.
     */
    fun checkIsBusinessUser() {
        viewModelScope.launch {
            basePreferencesManager.getIsBusinessUser()
                .collect() { preference ->
                    if (preference != true) {
                        getUserRole()
                    }
                }
        }
    }

    /**
     * Each preference is read once with first() inside its own coroutine, so callers return at
     * once without waiting for the reads.
     */
    fun getUserRole() {
        viewModelScope.launch {
            val isBusinessUser = basePreferencesManager.getIsBusinessUser().first()
            if (isBusinessUser != true) {
                basePreferencesManager.getUserId()
                    .first()
            } else {
                basePreferencesManager.getBusinessPreferences().first()
            }

            basePreferencesManager.getUserRoles()
                .first().let { preference ->
                    if (preference != null) {
                    }
                }
        }
    }

    fun showBusinessUnitList(unit: List<BusinessUnit>) {
        viewModelScope.launch {
            eventChannel.send(ShowBusinessUnitList(unit))
        }
    }


    /**
     * The auth token is read on IO, but the result flow is launched in viewModelScope, whose main
     * dispatcher makes the stateLiveData.value assignment legal. Each call starts a new collection
     * without cancelling earlier ones.
     */
    private fun setStateEvent(unitListStateEvent: BusinessUnitsState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (unitListStateEvent) {
                is GetBusinessUnitList -> {
                    businessUnitRepository.getAllBusinessUnitsWithFilter(
                        basePreferencesManager.getAuthToken().first(),
                        unitListStateEvent.sortOrder,
                        unitListStateEvent.businessId,
                        unitListStateEvent.status,
                        unitListStateEvent.sortBy,
                        unitListStateEvent.search
                    )
                        .onEach() { dataState ->
                            stateLiveData.value = dataState
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

}
