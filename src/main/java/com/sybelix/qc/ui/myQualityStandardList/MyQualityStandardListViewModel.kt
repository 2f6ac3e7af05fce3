/*
 * Backs a screen that lists quality standards. It loads standards from the repository into
 * stateLiveData and sends one-off UI events through a channel. From init it watches connectivity,
 * and coming back online after a drop sends ResetFilters. getQcStandards resolves a business id
 * from preferences and starts setStateEvent. The job that call returns is kept, so a later request
 * cancels the earlier collection.
 */
package com.sybelix.qc.ui.myQualityStandardList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.result22.UiState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.sybelix.qc.business.repository.QcStandardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class MyQualityStandardListViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val qcStandardRepository: QcStandardRepository,
    private val basePreferencesManager: DataStoreTag
): ViewModel(){

    private val connectionFlow = connectionLiveData.asFlow()

    /**
     * Starts true so the first online emission sends no reset; only a false-then-true sequence
     * sends ResetFilters.
     */
    private var connected = true // default value is true


    /**
     * A default rendezvous channel: send suspends until a collector of eventFlow takes the event,
     * and receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<MyQualityStandardListEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    val stateLiveData = MutableLiveData<UiState>()

    /*************************** Connection **********************************/
    init {
        viewModelScope.launch(Dispatchers.IO){
            // collectLatest cancels a still-running block when a newer value arrives, so a
            // ResetFilters send still waiting for a collector is dropped if the connection changes
            // again.
            connectionFlow
                .collectLatest { connected ->
                    if (connected) {
                        if (!this@MyQualityStandardListViewModel.connected) {
                            this@MyQualityStandardListViewModel.connected = true // Update the connected state
                            eventChannel.send(ResetFilters.INSTANCE)
                        }
                    } else {
                        this@MyQualityStandardListViewModel.connected = false // Update the connected state
                    }
                }
        }
    }

    /*************************** End of Connection ****************************/



    private var standardsJob: Job? = null

    /**
     * The repository flow is collected as a child of the returned Job on Main, because
     * LiveData.value may only be set on the main thread, so cancelling that Job also stops the
     * collection. The token and isSlcmUser are each read once, as their first values.
     */
    private fun setStateEvent(myStandardStateEvent: MyQualityStandardListState) = viewModelScope.launch(Dispatchers.IO) {
        when(myStandardStateEvent) {
            is GetStandardsAction -> {
                qcStandardRepository.fetchQcStandards(
                    currentBusinessId = basePreferencesManager.getToken().first(),
                    businessId = myStandardStateEvent.businessId,
                    search = myStandardStateEvent.search,
                    filterBy = myStandardStateEvent.filterBy,
                    restricted = basePreferencesManager.isSlcmUser().first()
                ).onEach { state ->
                    stateLiveData.value = state
                }.launchIn(this + Dispatchers.Main)
            }
        }

    }

    fun getQcStandards(search: String, filterBy: String) {
        viewModelScope.launch {
            // If no business is selected the id comes from businessIdFlow, otherwise from the
            // selected business's preferences.
            val businessId = if (!basePreferencesManager.isBusinessSelected().first()){
                basePreferencesManager.businessIdFlow().first()
            } else {
                basePreferencesManager.businessPreferencesFlow().first().businessId
            }
            val action = GetStandardsAction(businessId, search, filterBy)
            // A newer search or filter cancels the previous request, so only its result is shown.
            standardsJob?.cancel()
            standardsJob = setStateEvent(action)
        }
    }

    /**
     * Hides the add button only when a business is selected and the user isSlcmUser; for example,
     * selected=true with slcm=false leaves it visible.
     */
    fun setAddButtonVisibility() = viewModelScope.launch {
        if(basePreferencesManager.isBusinessSelected().first()) {
            if (basePreferencesManager.isSlcmUser().first()) {
                eventChannel.send(SetAddButtonVisibility(false))
            } else {
                eventChannel.send(SetAddButtonVisibility(true))
            }
        } else {
            eventChannel.send(SetAddButtonVisibility(true))
        }
    }

    /**
     * Passes the list through the event channel rather than storing it, so it reaches the screen
     * only once a collector takes it.
     */
    fun setQcStandardList(list: List<QcStandard>) = viewModelScope.launch {
        eventChannel.send(SetStandardListAction(list))
    }

    fun navigateToStandardDetails(standard: QcStandard) = viewModelScope.launch {
        eventChannel.send(NavigateToStandardDetailsAction(standard))
    }
}
