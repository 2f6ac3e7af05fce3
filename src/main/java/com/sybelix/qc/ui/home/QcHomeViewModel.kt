/*
 * Loads QC report lists for the current business or user and forwards one-off UI events to the
 * screen. A report load starts in getQcReports or reloadQcReports and goes through setStateEvent.
 * That step reads a token from preferences and collects the repository flow into uiState.
 * Connectivity changes seen in init call getQcReports again after an outage. Navigation, list and
 * placeholder events go through eventChannel and reach the screen via eventFlow.
 */
package com.sybelix.qc.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.qc2.QcResultListResponse
import app.result22.UiState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.qc.business.domain.utils.dataStore.DataStoreSource
import com.sybelix.qc.business.repository.QcReportRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class QcHomeViewModel(connectionLiveData: LiveData<Boolean>,
                      preferencesManager: DataStoreSource,
                      private val basePreferencesManager: DataStoreTag,
                      private val qcReportRepository: QcReportRepository
) : ViewModel() {
    /**
     * Starts true, so a first "available" emission does not reload; only true after false does.
     * Example: emissions true, false, true give exactly one reload, on the third.
     */
    var isConnected: Boolean = true
    private val connectionFlow = connectionLiveData.asFlow()
    private val eventChannel = Channel<HomeViewState>()
    /**
     * The channel has default rendezvous capacity, so each send suspends until a collector takes
     * the event, and each event reaches one collector only.
     */
    val eventFlow = eventChannel.receiveAsFlow()
    val uiState = MutableLiveData<UiState>()
    private var reportJob: Job? = null


    init {
        // Reload the reports once the connection comes back
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the handling of an older value when a newer one arrives.
            connectionFlow.collectLatest { available ->
                if(available){
                    if (isConnected.not()) {
                        isConnected = true
                        getQcReports()
                    }
                }
                else
                    isConnected = false
            }
        }
    }

    fun getQcReports() {
        viewModelScope.launch {
            // Business users are keyed by the stored businessId, and other users by their userId.
            val isQcViewer:Boolean =  (basePreferencesManager as PreferencesDataStore).isBusinessUser().first()
            val businessId:String = if(isQcViewer){
                  basePreferencesManager.businessPreferencesFlow().first().businessId
            }else{
                 basePreferencesManager.userId().first()
            }
            // An empty id starts no load, so uiState keeps its previous value.
            if(businessId.isEmpty().not()){
                val getReportList = GetReportList(businessId = businessId!!)
                setStateEvent(getReportList)
            }
        }

   }

    /**
     * Skips the preference lookup and uses the id the caller passes.
     */
    fun reloadQcReports(businessId: String) {
        viewModelScope.launch {
            val getReportList = GetReportList(businessId = businessId!!)
            setStateEvent(getReportList)
        }
    }

    private fun setStateEvent(qcHomeEvent: HomeState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (qcHomeEvent) {
                is GetReportList -> {
                    val businessId = qcHomeEvent.businessId
                    // The token is read on every load, so the repository gets the latest stored
                    // value.
                    val role:String = (basePreferencesManager as PreferencesDataStore).getAccessToken().first()
                    // Each call starts a new collector in viewModelScope and cancels the
                    // previous one, so only the latest load writes uiState.
                    reportJob?.cancel()
                    // launchIn(viewModelScope) runs collection on the main dispatcher, not IO, so
                    // setting uiState.value happens on the main thread.
                    reportJob = qcReportRepository.getQcResultList(role,businessId)
                        .onEach { dataState ->
                            uiState.value = dataState as UiState
                        }.launchIn(viewModelScope)

                }
            }
        }
    }

    /**
     * Launched because send suspends until the screen collects eventFlow.
     */
    fun navigateToReportDetails(inspectionId: String) {
        viewModelScope.launch {
            eventChannel.send(NavigateToReportDetails(inspectionId = inspectionId))
        }
    }

    fun setQcReportList(list: QcResultListResponse) {
        viewModelScope.launch {
            eventChannel.send(SetReport(list))
        }
    }

    fun shoeReportPlaceHolder() {
        viewModelScope.launch {
            eventChannel.send(HomeStateLoaded.INSTANCE)
        }
    }
}
