/*
 * Loads a business unit's details and publishes them to the screen as UiState values through
 * LiveData. setStateEvent reads the stored token once on the IO dispatcher, requests the details
 * flow from the repository and collects it in viewModelScope, setting the LiveData on each
 * emission. setUnitDetails wraps a details object in SetUnitDetails and sends it to a conflated
 * channel.
 */
package com.sybelix.qc.ui.addBusinessUnitDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.qc.business.domain.model.businessUnitDetails.BusinessUnitDetailsResponse
import com.sybelix.qc.business.repository.BusinessUnitRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result22.UiState

class AddBusinessUnitDetailsViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val businessUnitRepository: BusinessUnitRepository
) : ViewModel() {

    /**
     * Holds at most one value: a newer send replaces any value that has not yet been read.
     */
    private val unitDetailsChannel = Channel<SetUnitDetails>(Channel.CONFLATED)

    private val _unitDetailsState: MutableLiveData<UiState> =
        MutableLiveData()
    val unitDetailsState get() = _unitDetailsState

    fun setStateEvent(businessUnitId: String) {
        val event: UnitDetailsStateEvent = GetBusinessUnitDetails(businessUnitId)
        viewModelScope.launch(Dispatchers.IO) {
            when (event) {
                is GetBusinessUnitDetails -> {
                    // first() suspends until one token arrives and ignores any later changes to
                    // it.
                    val token = basePreferencesManager.dataFlow().first()
                    // Each call starts its own collector, which runs until the flow ends or the
                    // ViewModel is cleared.
                    businessUnitRepository.getBusinessUnitDetails(token, event.businessUnitId)
                        .onEach { dataState ->
                            _unitDetailsState.value = dataState
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * The channel keeps only the latest value, so send does not suspend.
     */
    fun setUnitDetails(details: BusinessUnitDetailsResponse) = viewModelScope.launch {
        unitDetailsChannel.send(SetUnitDetails(details))
    }
}
