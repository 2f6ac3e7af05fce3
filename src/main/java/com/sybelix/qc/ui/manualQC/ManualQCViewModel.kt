package com.sybelix.qc.ui.manualQC

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result22.UiState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.qc.business.repository.QcReportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import qc.ManualQcFormItem

@HiltViewModel
internal class ManualQCViewModel @Inject constructor(
    internal val basePreferencesManager: DataStoreTag,
    internal val qcReportRepository: QcReportRepository
): ViewModel() {

    val pendingItems = mutableListOf<qc.ManualQcFormItem2>()
    /**
     * Rendezvous channel: send suspends until the single collector of formDataFlow receives.
     */
    internal val formDataChannel = Channel<CreateForm>()
    /**
     * Each form goes to one collector; the screen made again after a turn collects anew.
     */
    internal val formDataFlow = formDataChannel.receiveAsFlow()


    /***
     *  result states
     */
    internal val manualQcState: MutableLiveData<UiState> = MutableLiveData()
    internal val submitState: MutableLiveData<UiState> = MutableLiveData()
    var userType: String = ""


    /***
     * Report details
     */
    internal val deleteState: MutableLiveData<UiState> = MutableLiveData()


    init {
        viewModelScope.launch {
            // The flag is read first, but the user type always comes from the stored user details
            basePreferencesManager.isBusinessUser().first()
            // Until this finishes, userType stays an empty string.
            userType = basePreferencesManager.getUserType().first()
        }
    }

    /**
     * Event Wrapper
     */
    fun setStateEvent(manualQcEvent: ManualQCEvent) {
        // The token lookup suspends on the data store, so it runs off the main thread; each
        // event starts a new collection, and earlier ones keep running.
        viewModelScope.launch(Dispatchers.IO) {
            when (manualQcEvent) {
                is GetManualQcForm -> {
                    qcReportRepository.getManualQcForm(
                        basePreferencesManager.getToken().first(), manualQcEvent.reportId
                    ).onEach {
                        // The flow is collected on viewModelScope, which runs on the main
                        // dispatcher, so setting value here happens on the main thread even though
                        // the event was launched on IO.
                        manualQcState.value = it as UiState
                    }.launchIn(viewModelScope)
                }
                is SubmitManualQcForm -> {
                    qcReportRepository.submitManualQcForm(
                        basePreferencesManager.getToken().first(), manualQcEvent.reportId, manualQcEvent.request
                    ).onEach {
                        submitState.value = it as UiState
                    }.launchIn(viewModelScope)

                }
                is GetReportDetails -> {
                    // Report details are posted to deleteState, not to manualQcState.
                    qcReportRepository.getQcResultDetails(
                        basePreferencesManager.getToken().first(),
                        manualQcEvent.inspectionId
                    ).onEach { result ->
                        deleteState.value = result as UiState
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
