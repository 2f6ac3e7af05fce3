/*
 * Fetches sales order details and requests an acceptance status, and publishes the repository
 * results to two LiveData fields. Callers hand a SalesOrderDetailsContent event to
 * setStateEventList; fetchPurchaseOrderDetails only wraps an id first. For each event it reads the
 * current user token from the data store, calls the matching repository method, and collects the
 * returned flow.
 */
package com.sybelix.listing.ui.salesOrderDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.LoadingState
import state.Resource

class SalesOrderDetailsViewModel(val basePreferencesManager: DataStoreTag, val orderRepository: OrderRepository) :
    ViewModel() {
    /**
     * Starts as LoadingState(false). requestAcceptanceState starts with no value, so its observers
     * first receive something only after a request.
     */
    val purchaseOrderState = MutableLiveData<Resource<*>>(LoadingState(false))
    val requestAcceptanceState = MutableLiveData<Resource<*>>()

    fun fetchPurchaseOrderDetails(purchaseOrderId: String){
        setStateEventList(PurchaseOrderDetails(purchaseOrderId))
    }

    fun setStateEventList(purchaseOrderStateEvent: SalesOrderDetailsContent) {
        viewModelScope.launch(Dispatchers.IO) {
            // Events of any other type fall through this when without effect.
            when (purchaseOrderStateEvent) {
                is PurchaseOrderDetails -> {
                    // first() takes just the current token and then stops collecting the token
                    // flow.
                    val userToken = basePreferencesManager.getToken().first()
                    // launchIn(viewModelScope) runs the onEach on that scope's main dispatcher
                    // rather than on IO, so setting LiveData.value here stays on the main thread.
                    // Each call starts another collector, and all of them stop when the ViewModel
                    // is cleared.
                    orderRepository.getSalesOrderDetails(
                        userToken, purchaseOrderStateEvent.id
                    ).onEach { state ->
                        purchaseOrderState.value = state
                    }.launchIn(viewModelScope)
                }

                is RequestAcceptanceStatus -> {
                    val userToken = basePreferencesManager.getToken().first()
                    // Handled the same way as the details request, but its states go to
                    // requestAcceptanceState.
                    orderRepository.requestAcceptanceStatus(
                        userToken, purchaseOrderStateEvent.id
                    ).onEach { state ->
                        requestAcceptanceState.value = state
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

}
