/*
 * Sends a new shipment plan for a trade request to the repository and republishes each result
 * through LiveData. setStateEvent starts a coroutine that reads the business id and access token
 * from the preferences store, builds the request and collects the repository flow. Every emission
 * is written into a state that starts as a non-loading LoadingState.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.repository.ViewTradeRequestRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import trade.shipment.AddingShipmentPlanRequestDomain
import app.result2.LoadingState
import app.result2.Resource

@HiltViewModel
class AddingShipmentPlanViewModel @Inject constructor(
    private val basePreferencesManager: DataStoreTag,
    private val viewTradeRequestRepository: ViewTradeRequestRepository
) : ViewModel() {

    private val _state = MutableLiveData<Resource<*>>(LoadingState(false))
    val dataState = _state

    fun setStateEvent(event: ShipmentPlanModule) {
        viewModelScope.launch {
            // Only AddShipmentPlanEvent is handled; any other event value passes through without
            // effect.
            when (event) {
                is AddShipmentPlanEvent -> {
                    // Business users take the id from their business preferences; others use the
                    // stored business id.
                    val businessId = if (basePreferencesManager.isBusinessUser().first()) {
                        basePreferencesManager.getBusinessPreferences().first().businessId
                    } else {
                        basePreferencesManager.getBusinessId().first()
                    }
                    val data = AddingShipmentPlanRequestDomain(
                        event.tradeRequestId,
                        event.shipmentPlan,
                        businessId
                    )
                    // Each call starts a separate collection in viewModelScope, so repeated events
                    // can interleave their results in the same state. Collection stops when the
                    // ViewModel is cleared, and setting value here is allowed because
                    // viewModelScope runs on the main dispatcher.
                    viewTradeRequestRepository.addingShipmentPlanToTradeRequest(basePreferencesManager.getAccessToken().first(), data).onEach {
                        _state.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
