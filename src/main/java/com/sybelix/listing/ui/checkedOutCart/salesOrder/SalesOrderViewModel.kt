/*
 * Turns sales order events into repository calls and publishes every Resource they emit through a
 * LiveData for the screen to observe. For a checkout-details event, it reads the access token once
 * and then streams each result into the state as it arrives.
 */
package com.sybelix.listing.ui.checkedOutCart.salesOrder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.OrderRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.Resource

class SalesOrderViewModel constructor(
    val basePreferencesManager: DataStoreTag,
    private val orderRepository: OrderRepository
) : ViewModel() {
    /**
     * Setting value directly works because viewModelScope runs on the main dispatcher.
     */
    internal val state: MutableLiveData<Resource<*>> = MutableLiveData()
    fun getState(): MutableLiveData<Resource<*>> {
        return state
    }

    fun setStateEvent(mainStateEvent: SalesOrderModule) {
        viewModelScope.launch {
            when (mainStateEvent) {
                is CheckoutSalesDetails -> {
                    orderRepository
                        .checkoutSalesDetails(
                            basePreferencesManager.getAccessToken().first(),
                            mainStateEvent.orderId
                        )
                        .onEach {
                            state.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

}
