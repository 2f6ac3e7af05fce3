/*
 * Holds the state of the standard details screen. On creation it loads the stored data and the
 * user id from the preferences store. It also turns delete events into repository calls, and each
 * UiState those calls emit lands in stateLiveData. All coroutines run in viewModelScope, so they
 * stop when the view model is cleared.
 */
package com.sybelix.qc.ui.qualityStandardDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.qc.business.repository.QcStandardRepository
import com.sybelix.qc.ui.qualityStandardDetails.QualityStandardDetailsBase
import com.sybelix.qc.ui.qualityStandardDetails.DeleteMyStandard
import app.result22.UiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class QualityStandardDetailsViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val qcStandardRepository: QcStandardRepository,
) : ViewModel() {
    private val mutableData : MutableLiveData<Any> = MutableLiveData()
    val  stateLiveData: MutableLiveData<UiState> = MutableLiveData()
    val data :LiveData<Any> = mutableData
    /** Id of the signed-in user; the screen shows edit and delete only on standards of that user. */
    var userId: String = ""

    init {
        viewModelScope.launch {
        // first() reads a single value, so later changes in the store do not update data.
        mutableData.value = (basePreferencesManager as PreferencesDataStore).getStoredData().first()
        // This runs after the data read, so until it finishes userId is still empty.
        userId = basePreferencesManager.getUserId().first()
        }

    }

    /**
     * Only DeleteMyStandard is handled; any other event subclass does nothing.
     */
    fun setStateEvent(myStandardStateEvent: QualityStandardDetailsBase) {
        viewModelScope.launch {
            when (myStandardStateEvent) {
                is DeleteMyStandard -> {
                    val token=(basePreferencesManager as PreferencesDataStore).getToken().first()
                    // The delete flow is collected as its own job, so each delete event starts a
                    // separate collection writing into stateLiveData.
                    qcStandardRepository.deleteMyStandard(token,myStandardStateEvent.standardId).onEach {
                        stateLiveData.value=it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
