/*
 * Loads purchase orders into uiState, which starts as LoadingState(false). getPurchaseList passes
 * the initial state to setStateEventList. That method reads the seller-mode flag, business id and
 * token from the preferences store, then mirrors each Resource from the repository's order-list
 * flow into uiState.
 */
package com.sybelix.listing.ui.myOrders.purchasedOrders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.LoadingState
import state.Resource

class PurchasedOrdersViewModel constructor(
    val basePreferencesManager: DataStoreTag,
    val orderRepository: OrderRepository,
) : ViewModel() {
    val uiState: MutableLiveData<Resource<*>> = MutableLiveData(LoadingState(false))

    fun getPurchaseList() {
        viewModelScope.launch(Dispatchers.IO) {
            setStateEventList(PurchasedOrdersInitialState.INSTANCE)
        }
    }

    private fun setStateEventList(purchaseOrderStateEvent: PurchasedOrdersState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (purchaseOrderStateEvent) {
                is PurchasedOrdersInitialState -> {
                    // first() takes only the value stored now and stops collecting, so later
                    // preference changes do not alter this request.
                    val sellerMode = basePreferencesManager.isBusinessActive().first()
                    // the business id source depends on the seller mode flag
                    val businessId = if (!sellerMode) {
                        basePreferencesManager.getBusinessId().first()
                    } else {
                        basePreferencesManager.getBusinessPreferences().first().businessId
                    }
                    val token = basePreferencesManager.getToken().first()
                    orderRepository.getOrderList(token, businessId, "Purchase")
                        .onEach {
                            // The collector runs in viewModelScope, whose default Main dispatcher
                            // allows setting value directly rather than postValue, even though the
                            // preference reads above ran on IO.
                            uiState.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }
}
