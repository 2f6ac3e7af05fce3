/*
 * Holds the state behind the QC report details screen. At creation it starts watching
 * connectivity, so it can push a NetworkAvailable event through eventChannel after a lost
 * connection returns. It also reads the permission flag and user name once from preferences.
 * Callers start a load with fetchReportDetails or pass events to setStateEvent, which reads the
 * token and then routes each repository flow's UiState emissions into detailsState or updateState.
 */
package com.sybelix.qc.ui.qcReportDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.result22.UiState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.qc.business.domain.model.qcReportDetails.QcReportDetailsResponse
import com.sybelix.qc.business.repository.QcReportRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class QcReportDetailsViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: DataStoreTag,
    private val qcReportRepository: QcReportRepository
) : ViewModel() {

    var hasPermission = false
    private val isOnline = connectionLiveData.asFlow()
    /**
     * Starts true, so the first online value at startup sends nothing; only an offline reading
     * followed by an online one fires the event.
     */
    private var sentOnConnect = true

    /**
     * Default rendezvous channel, so send suspends until a collector of eventFlow takes the event,
     * and each event reaches just one collector.
     */
    private val eventChannel = Channel<QcReportDetailsState>()
    val eventFlow = eventChannel.receiveAsFlow()

    val detailsState = MutableLiveData<UiState>()
    val updateState = MutableLiveData<UiState>()

    var userType: String = ""

    init {
        viewModelScope.launch(Dispatchers.IO) {

            // Emits NetworkAvailable once when the connection returns after being lost
            isOnline.collectLatest {
                if (it) {
                    if (!sentOnConnect) {
                        sentOnConnect = true
                        eventChannel.send(NetworkAvailable)
                    }
                } else {
                    // Going offline re-arms the one-shot event for the next reconnection.
                    sentOnConnect = false
                }
            }
        }

        viewModelScope.launch {

            // first() takes only the value at startup; later permission changes never update
            // hasPermission, which otherwise stays false.
            if ((basePreferencesManager as PreferencesDataStore).hasPermissionFlow()
                    .first()
            )
                hasPermission = true
            userType = basePreferencesManager.userPreferencesFlow()
                .first().userName
        }
    }

    fun fetchReportDetails(inspectionId: String) {
        println("inspectionidrowan $inspectionId")
        val event = GetReportDetails(inspectionId)
        viewModelScope.launch(Dispatchers.IO) {
            setStateEvent(event)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones, so
     * repeated fetches or deletes run side by side and all write to the same LiveData.
     */
    suspend fun setStateEvent(qcReportEvent: QcReportDetailsBase) {


        when (qcReportEvent) {

            is GetReportDetails -> {


                // The token is read again on every event rather than cached, so a token refreshed
                // in preferences is picked up by the next call.
                val token = basePreferencesManager.getToken().first()

                qcReportRepository.getQcResultDetails(token, qcReportEvent.inspectionId)
                    .onEach {
                        // onEach runs in the collector's context, the main dispatcher of
                        // viewModelScope, which is why assigning value is allowed here even though
                        // setStateEvent is called on IO.
                        detailsState.value = it as UiState
                    }.launchIn(viewModelScope)
            }


            is DeleteQcReport -> {
                val token = basePreferencesManager.getToken().first()
                qcReportRepository.deleteQcReport(token, qcReportEvent.reportId)
                    .onEach {
                        updateState.value = it as UiState
                    }.launchIn(viewModelScope)
            }

        }
    }


    private fun setReportDetails(details: QcReportDetailsResponse) {
        // Sending in its own coroutine keeps the caller from suspending while the rendezvous
        // channel waits for a collector.
        viewModelScope.launch {
            eventChannel.send(
                SetReportDetails(
                    details
                )
            )
        }
    }


}
