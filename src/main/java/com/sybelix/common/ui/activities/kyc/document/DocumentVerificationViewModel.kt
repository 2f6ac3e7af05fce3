/*
 * Runs the document checks for a KYC screen and hands their results to the UI. setStateEvent reads
 * the stored token, calls the repository method that matches the event, and feeds each emitted
 * ViewState into one of three LiveData holders. GST details chosen elsewhere are passed on as
 * one-time events through a channel exposed as stateEventFlow.
 */
package com.sybelix.common.ui.activities.kyc.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.model.businessDetails.DataModel
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.DocumentVerificationRepository
import com.sybelix.common.business.repository.aadhaarverify.VerifyAadhaarRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DocumentVerificationViewModel(
    private val verifyAadhaarRepository: VerifyAadhaarRepository,
    private val documentVerificationRepository: DocumentVerificationRepository,
    private val basePreferencesManager: DataStoreTag
): ViewModel() {

    /**
     * Each LiveData pair has one source: resultOne gets verifyPan output, resultTwo verifyAadhaar
     * output and resultThree fetchCompanyDetails output.
     */
    val _resultOne = MutableLiveData<ViewState>()
    val resultOne: LiveData<ViewState> = _resultOne

    val _resultTwo = MutableLiveData<ViewState>()
    val resultTwo: LiveData<ViewState> = _resultTwo

    val _resultThree = MutableLiveData<ViewState>()
    val resultThree: LiveData<ViewState> = _resultThree

    /**
     * With default capacity, send suspends until a collector takes the item, and receiveAsFlow
     * gives each item to only one collector.
     */
    private val _stateEventChannel = Channel<DocumentVerificationItem>()
    val stateEventFlow  = _stateEventChannel.receiveAsFlow()

    fun setStateEvent(documentVerificationStateEvent: DocumentVerificationState) {
        // The token read runs on IO. The request flows are collected in viewModelScope, whose
        // dispatcher is main, which is why the onEach blocks can assign value directly.
        viewModelScope.launch(Dispatchers.IO) {
            when (documentVerificationStateEvent) {
                is OnSoltaTec -> {
                    // first() takes the current token and stops listening, so the request starts
                    // only once a token has been read.
                    val token = basePreferencesManager.getToken().first()
                    documentVerificationRepository.verifyPan(token, documentVerificationStateEvent.soltaTecRequest)
                        .onEach {
                            _resultOne.value = it
                        }
                        .launchIn(viewModelScope)
                }

                is OnVerifyAadhaar -> {
                    val token = basePreferencesManager.getToken().first()
                    verifyAadhaarRepository.verifyAadhaar(token, documentVerificationStateEvent.verifyAadhaarRequest)
                        .onEach {
                            _resultTwo.value = it
                        }
                        .launchIn(viewModelScope)
                }

                is FetchCompanyDetailsByGstIn -> {
                    val token = basePreferencesManager.getToken().first()
                    documentVerificationRepository.fetchCompanyDetails(token, documentVerificationStateEvent.gstNumber)
                        .onEach {
                            _resultThree.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }

    }

    /**
     * Each call starts another collector, so repeated calls can overlap and resultThree keeps
     * whichever emission lands last.
     */
    fun getCompanyDetailsWithGSTIn(gstNumber: String){
        viewModelScope.launch {
            setStateEvent(FetchCompanyDetailsByGstIn(gstNumber))
        }
    }

    /**
     * Sending through the channel delivers the details once, and this coroutine waits until
     * stateEventFlow is collected.
     */
    fun setGstINNumber(gstDetails: DataModel){
        viewModelScope.launch {
            _stateEventChannel.send(SetGstInNumber(gstDetails))
        }
    }

}
