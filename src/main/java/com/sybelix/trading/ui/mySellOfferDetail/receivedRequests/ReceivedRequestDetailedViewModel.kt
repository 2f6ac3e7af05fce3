/*
 * Backs a screen for one received trade request: it loads the request's details into state, and it
 * rejects the request while reporting progress in rejectState. rejectTradeRequest resolves the
 * business id from preferences and passes a RejectTradeRequest to setStateEvent. setStateEvent
 * reads the auth token and collects the repository's flow into the matching LiveData. Details are
 * loaded by passing a getRecieveRequestDetails event to setStateEvent directly.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.repository.ViewTradeRequestRepository
import com.sybelix.trading.business.repository.tradeRequest.CancelRejectTradeRequestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.trade.cancel.CancelTradeRequest
import app.result2.LoadingState
import app.result2.Resource

class ReceivedRequestDetailedViewModel(
    private val cancelRejectTradeRequestRepository: CancelRejectTradeRequestRepository,
    private val viewTradeRequestRepository: ViewTradeRequestRepository,
    private val basePreferencesManager: PreferencesDataStore
) : ViewModel() {

    /**
     * Holds each Resource emitted while the details load, and stays empty until the first details
     * event is dispatched.
     */
    private val _state = MutableLiveData<Resource<*>>()
    val state: LiveData<Resource<*>>
        get() = _state

    /**
     * Only rejectTradeRequest sets this, so reading it before a reject has started throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cancelRejectTradeRequest: CancelTradeRequest

    /**
     * Starts as LoadingState(false), so observers see a not-loading state before any reject runs.
     */
    private val _rejectState = MutableLiveData<Resource<*>>(LoadingState(false))
    val rejectState: LiveData<Resource<*>>
        get() = _rejectState

    fun rejectTradeRequest(tradeRequestId: String) = viewModelScope.launch {
        // The active business supplies the id when one is selected, otherwise the stored id is used
        val businessId = if (basePreferencesManager.hasActiveBusiness().first()) {
            basePreferencesManager.getActiveBusiness().first().businessId
        } else {
            basePreferencesManager.getBusinessId().first()
        }

        cancelRejectTradeRequest =
            CancelTradeRequest(
                tradeRequestId = tradeRequestId,
                businessId = businessId
            )
        setStateEvent(RejectTradeRequest(cancelRejectTradeRequest))
    }

    fun setStateEvent(request: ReceivedRequestsModule) {
        // The token read and the repository call run on IO. The flows are collected with
        // launchIn(viewModelScope), so the LiveData value writes happen on viewModelScope's main
        // dispatcher, where setting value is allowed.
        viewModelScope.launch(Dispatchers.IO) {
            when (request) {
                is RejectTradeRequest -> {
                    cancelRejectTradeRequestRepository.cancelRejectTradeRequest(
                        basePreferencesManager.getAuthToken().first(),
                        request.cancelRejectTradeRequest
                    ).onEach {
                        _rejectState.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }

                is getRecieveRequestDetails -> {
                    viewTradeRequestRepository.viewReceivedTradeRequestDetails(
                        basePreferencesManager.getAuthToken().first(),
                        request.tradeRequestId
                    ).onEach {
                        _state.value = it
                    }.launchIn(viewModelScope)
                }
            }

        }
    }
}
