/*
 * Loads one purchase order's details. setStateEventList wraps the id in an event, reads the stored
 * token, asks the repository for a flow and posts each emitted resource to state.
 */
package com.sybelix.listing.ui.purchaseOrderDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.repository.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.LoadingState
import state.Resource

class PurchaseOrderDetailsViewModel(val basePreferencesManager: DataStoreTag, val orderRepository: OrderRepository) :
    ViewModel() {

        /**
         * Starts as LoadingState(false), so observers get a value before any request runs.
         */
        val state = MutableLiveData<Resource<*>>(LoadingState(false))

        fun setStateEventList(id: String) {
        val purchaseOrderStateEvent: PurchaseOrderDetailsHolder = PurchaseOrderDetails(id)
        viewModelScope.launch(Dispatchers.IO) {
            when (purchaseOrderStateEvent) {
                is PurchaseOrderDetails ->{
                    (basePreferencesManager as PreferencesDataStore).getToken().first().let {
                        orderRepository.getPurchaseOrderDetails(it,purchaseOrderStateEvent.id)
                            .onEach {
                                // The flow is collected in viewModelScope on the main dispatcher,
                                // where setting LiveData.value directly is allowed.
                                state.value = it
                            }.launchIn(viewModelScope)
                    }
                }
            }
        }
    }

}
