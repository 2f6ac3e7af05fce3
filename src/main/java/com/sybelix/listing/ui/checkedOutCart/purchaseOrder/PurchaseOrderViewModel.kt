/*
 * Turns purchase-order events into repository requests and exposes their results as LiveData. Each
 * event launches a coroutine that reads the stored token, calls the repository with it and the
 * order id, and writes every emitted Resource into state.
 */
package com.sybelix.listing.ui.checkedOutCart.purchaseOrder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.repository.OrderRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.Resource

class PurchaseOrderViewModel constructor(
    private val basePreferencesManager: DataStoreTag,
    private val orderRepository: OrderRepository
) : ViewModel() {
    /**
     * Holds the latest emitted Resource; its payload type is left open, so observers must cast it.
     */
    val state = MutableLiveData<Resource<*>>()

    fun setStateEvent(event: PurchaseOrderModule) {
        viewModelScope.launch {
            when (event) {
                is CheckoutPurchaseDetails -> {
                    // Only the token flow's first value is used, and collection runs in
                    // viewModelScope, so it ends when the view model is cleared.
                    orderRepository.checkoutPurchaseDetails(
                        (basePreferencesManager as PreferencesDataStore).getToken().first(),
                        event.orderId
                    ).onEach { dataState ->
                        state.value = dataState
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
