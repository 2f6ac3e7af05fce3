/*
 * Sends the verified-Aadhaar request and exposes each ViewState the repository emits through
 * LiveData. setStateEvent reads the stored auth token from the preferences store, then collects
 * the repository flow in viewModelScope, and updateAadhaarStatus writes the status to the same
 * store. Both cast the injected DataStoreTag to PreferencesDataStore, so any other implementation
 * throws ClassCastException.
 */
package com.sybelix.common.ui.activities.kyc.mobile

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.aadhaarverify.VerifiedAadhaarRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.result.ViewState

class MobileVerificationViewModel
@Inject constructor(
    private val verifiedAadhaarRepository: VerifiedAadhaarRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    // _state is public too, and state is the same object, so either can be written from outside.
    val _state = MutableLiveData<ViewState?>()
    val state : MutableLiveData<ViewState?> = _state

    init {
        // The flow built here is not kept
        MutableSharedFlow<ViewState>().asSharedFlow()
    }

    fun setStateEvent(taskEvent: MobileVerificationState) {
        // Only the token read runs on IO, because launchIn restarts collection in viewModelScope,
        // whose main dispatcher makes setting _state.value happen on the main thread as LiveData
        // requires.
        viewModelScope.launch(Dispatchers.IO) {
            when(taskEvent) {
                is OnVerifiedAadhaar -> {
                    // first() takes the stored token; the store's flow never completes, so single()
                    // would wait for ever.
                    verifiedAadhaarRepository.fetchVerifiedAadhaar(
                        (basePreferencesManager as PreferencesDataStore).getAuthKey().first(),
                        taskEvent.verifiedAadhaarRequest
                    ).onEach { viewState ->
                        _state.value = viewState
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun updateAadhaarStatus(status: Boolean) {
        viewModelScope.launch {
            (basePreferencesManager as PreferencesDataStore).saveAadhaarStatus(status)
        }
    }
}
