/*
 * Holds the state for a QC report list screen: it watches network connectivity, emits one-shot
 * screen events and loads paged report results. Connectivity arrives from a LiveData turned into a
 * flow. Screen events go out through eventChannel and are read as eventFlow, and each event is
 * received by one collector. setStateEvent handles pagination by reading the language and business
 * id from preferences, asking the repository for a paging flow, caching it and publishing every
 * snapshot to pagingData.
 */
package com.sybelix.qc.ui.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.qc2.QcResultListResponse
import app.result22.UiState
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.qc.business.repository.QcReportRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class QcReportsViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: PreferencesDataStore,
    private val qcReportRepository: QcReportRepository,
) : ViewModel() {

    /**
     * Starts true, so the first "connected" emission sends nothing. Only a lost-then-restored
     * sequence produces an event.
     */
    private var isConnected = true
    private val connectionFlow = connectionLiveData.asFlow()

    /**
     * This channel has the default rendezvous capacity, so a send suspends until the screen
     * collects it. That is why every send runs in a launched coroutine rather than blocking the
     * caller.
     */
    private val eventChannel = Channel<ReportsState>()
    val eventFlow = eventChannel.receiveAsFlow()

    val uiState = MutableLiveData<UiState>()
    val pagingData = MutableLiveData<PagingData<QcResultListResponse>>()
    private var paginationJob: Job? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            connectionFlow.let {
                it.collectLatest { network ->
                    if (network) {
                        // Notify only when the connection comes back after being lost
                        if (!isConnected) {
                            isConnected = true
                            // For connectivity emissions true, false, true: the first true is
                            // ignored, false clears the flag, and the second true sends
                            // EmptyReports once.
                            eventChannel.send(EmptyReports.INSTANCE)
                        }
                    } else {
                        isConnected = false
                    }
                }
            }
        }
    }

    fun navigateToReportDetails(inspectionId: String) {
        viewModelScope.launch {
            eventChannel.send(NavigateToReportDetails(inspectionId))
        }
    }

    fun setQcReportList(list: List<QcResultListResponse>) {
        viewModelScope.launch {
            eventChannel.send(SetReportList(list))
        }
    }

    fun setStateEvent(qcReportEvent: ReportsBase) {
        viewModelScope.launch {
            when (qcReportEvent) {
                is GetReportListPagination -> {
                    // Pagination
                    var qcReportsResult: Flow<PagingData<QcResultListResponse>>

                    // Each first() reads the current stored value and then stops collecting. A
                    // non-business account uses the plain stored id, while a business account
                    // takes the id from its business preferences.
                    val isBusiness = basePreferencesManager.isBusiness().first()

                    val businessId = if (!isBusiness) {
                        basePreferencesManager.getBusinessId().first()
                    } else {
                        basePreferencesManager.getBusinessPreferences().first().businessId
                    }

                    val lng = basePreferencesManager.getLng().first()

                    qcReportsResult = qcReportRepository.getQcResultListPagination(
                        lng,
                        qcReportEvent.sortOrder,
                        qcReportEvent.startDate,
                        qcReportEvent.endDate,
                        qcReportEvent.commodityId,
                        qcReportEvent.commodityVariantId,
                        qcReportEvent.search,
                        businessId
                    ) as Flow<PagingData<QcResultListResponse>>

                    // cachedIn keeps loaded pages alive in viewModelScope, so a new collector,
                    // such as after a configuration change, reuses them instead of reloading.
                    qcReportsResult = qcReportsResult.cachedIn(viewModelScope)
                    // Each GetReportListPagination event starts another collector here; the
                    // previous one is cancelled so only the latest writes to pagingData.
                    paginationJob?.cancel()
                    paginationJob = qcReportsResult.onEach {
                        // launchIn(viewModelScope) runs on the main dispatcher, which allows
                        // setting value directly rather than posting it.
                        pagingData.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
