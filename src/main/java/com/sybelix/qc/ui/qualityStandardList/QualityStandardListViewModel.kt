/*
 * Backs a screen that lists quality standards. It loads standards from the repository into uiState
 * and pushes one-off events through a channel. Callers use getQcStandards, which takes the
 * business id from stored preferences and passes a GetStandards event to setStateEvent.
 * setStateEvent keeps a single standardsJob, so a newer request cancels the older one. A
 * connection watcher started at construction updates the isOnline flag and sends a reset event
 * into the same channel that carries the navigation and list events.
 */
package com.sybelix.qc.ui.qualityStandardList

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
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class QualityStandardListViewModel
constructor(
    connectionLiveData: LiveData<Boolean>,
    private val qcStandardRepository: QcStandardRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    // Starts as true, so the first online emission sends nothing. For the values true, false,
    // true, only the third one sends an event.
    private var isOnline: Boolean = true
    private val connectionFlow = connectionLiveData.asFlow()
    // A default channel has no buffer, so each send suspends until the collector of eventFlow
    // takes it, and receiveAsFlow hands each event to one collector only.
    private val eventChannel = Channel<QualityStandardListState>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Emits an event once when the connection comes back after being lost
            connectionFlow.collectLatest { isOnline ->
                if (isOnline){
                    if (!this@QualityStandardListViewModel.isOnline) {
                        this@QualityStandardListViewModel.isOnline = true
                        eventChannel.send(EmptyQualityStandardList.INSTANCE)
                    }
                } else {
                    this@QualityStandardListViewModel.isOnline = false
                }
            }
        }
    }

    private var standardsJob: Job? = null

    fun setStateEvent(qcStandardStateEvent: QualityStandardListBase) {
        standardsJob?.cancel()
        // The token and the isSlcmUser flag are read once on IO with first(). The flow is then
        // collected in this job's scope plus Main, so uiState is set on the main thread and the
        // collection stops when the job is cancelled.
        standardsJob = viewModelScope.launch(Dispatchers.IO) {
            // Only GetStandards is handled, so any other event type launches a job that does
            // nothing.
            when(qcStandardStateEvent) {
                is GetStandards -> {
                    // Each call cancels the previous request and its collection, so only the
                    // latest request writes to uiState.
                    qcStandardRepository.getQcStandards(
                        basePreferencesManager.getAuthToken().first(),
                        commodityVariantId = qcStandardStateEvent.commodityVariantId,
                        businessId = qcStandardStateEvent.businessId,
                        requestedPage = qcStandardStateEvent.search,
                        filterBy = qcStandardStateEvent.filterBy,
                        isOffline = basePreferencesManager.isSlcmUser().first()
                    ).onEach(action = { dataState ->
                        uiState.value = dataState
                    }).launchIn(this + Dispatchers.Main)
                }
            }
        }
    }

    // Holds the latest UiState from the repository flow, and only setStateEvent writes to it.
    val uiState: MutableLiveData<UiState> = MutableLiveData()

    // A null commodityVariantId is sent as an empty string, and search is passed to the repository
    // as requestedPage.
    fun getQcStandards(commodityVariantId: String?, search: String, filterBy: String) {
        viewModelScope.launch {
            // Use the selected business when one is set, otherwise the stored business id
            val businessId =
                if (!basePreferencesManager.isBusinessSelected().first()) basePreferencesManager.getBusinessId().first()
                else basePreferencesManager.getBusinessPreferences().first().businessId
            setStateEvent(
                GetStandards(
                    commodityVariantId = commodityVariantId.orEmpty(),
                    businessId = businessId,
                    search = search,
                    filterBy = filterBy
                )
            )
        }
    }

    fun navigateToStandardDetails(standard: QcStandard) {
        viewModelScope.launch {
            // The send suspends in viewModelScope until the screen collects the event, and it is
            // cancelled if the ViewModel is cleared first.
            eventChannel.send(NavigateToStandardDetails(standard))
        }
    }

    fun setQcStandardList(qcStandardList: List<QcStandard>) {
        viewModelScope.launch {
            // The list goes out as an event, not through uiState.
            eventChannel.send(
                SetStandardList(qcStandardList)
            )
        }
    }

}
