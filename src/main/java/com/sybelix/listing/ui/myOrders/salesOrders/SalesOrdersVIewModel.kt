/*
 * Loads the sales order list for the current business and publishes each result to
 * salesOrderState, which starts as LoadingState(false). getSalesList starts an IO coroutine that
 * passes SalesOrdersInitialState to setStateEventList. That method picks the business ID from
 * preferences, then collects the repository's "Sales" order flow.
 */
package com.sybelix.listing.ui.myOrders.salesOrders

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

class SalesOrdersVIewModel constructor(
    private val basePreferencesManager: DataStoreTag,
    private val OrderRepository: OrderRepository
) : ViewModel() {
    val salesOrderState =
            MutableLiveData<Resource<*>>(LoadingState(false))
    fun getSalesList(){
        viewModelScope.launch(Dispatchers.IO) {
            setStateEventList(SalesOrdersInitialState)
        }
    }
    private fun setStateEventList(
        salesOrderStateEvent: SalesOrdersState
    ){
        viewModelScope.launch(Dispatchers.IO) {
            when(salesOrderStateEvent) {
                is SalesOrdersInitialState-> {
                    //Business ID
                    var businesstId = ""
                    // When the business is not active, the ID comes from getBusinessId, and
                    // otherwise from the stored business profile; each read takes only the first
                    // emitted value.
                    if (!basePreferencesManager.isBusinessActive().first()){
                        val securitySettings =basePreferencesManager.getBusinessId().first()
                        businesstId = securitySettings
                    } else{
                        val data = basePreferencesManager.getBusinessProfile().first()
                        businesstId = data.businessId
                    }
                    // The flow is collected in viewModelScope, so collection continues after this
                    // IO coroutine ends and stops when the ViewModel is cleared.
                    OrderRepository.getOrderList(basePreferencesManager.getToken().first(),
                        businesstId,
                        "Sales"
                    ).onEach{ dataState ->
                        salesOrderState.value = dataState
                    }.launchIn(viewModelScope)

                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

}
