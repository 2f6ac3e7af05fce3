/*
 * Turns a seller EMD request into a repository call and publishes each result as LiveData.
 * setStateEventList reads stored preferences on the IO dispatcher, then starts the repository flow
 * in viewModelScope. Every Resource the flow emits replaces the value of details or invoice.
 */
package com.sybelix.listing.ui.sellerPayEmd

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

class SellerEMDViewModel(
    val basePreferencesManager: DataStoreTag,
    val orderRepository: OrderRepository,
) : ViewModel(){
    /**
     * Observers of invoice see LoadingState(false) before any request, while details holds no
     * value until its flow first emits.
     */
    val invoice: MutableLiveData<Resource<*>> = MutableLiveData<Resource<*>>(LoadingState(false))
    val details: MutableLiveData<Resource<*>> = MutableLiveData<Resource<*>>()

    fun setStateEventList(sellerEmdStateEvent: SellerEmdContent){
        viewModelScope.launch(Dispatchers.IO) {
            when(sellerEmdStateEvent){
                is SellerEMDDetails -> {

                    // first() takes the token stored now and stops collecting, so a later token
                    // change does not repeat the request.
                    val token:String = basePreferencesManager.getToken().first()
                    orderRepository.getSellerEMDDetails(token, sellerEmdStateEvent.id )
                        .onEach {
                            // launchIn starts collection in viewModelScope, whose main dispatcher
                            // lets value be set directly here.
                            details.value = it
                        }
                        .launchIn(viewModelScope)
                }
                is SellerEMDInvoice ->{

                    val active:Boolean = basePreferencesManager.isActive().first()
                    // When isActive reads false the business id comes from its own stored entry,
                    // otherwise from the business preferences object.
                    val businessId = if (!active) {
                        basePreferencesManager.getBusinessId().first()
                    } else {
                        basePreferencesManager.businessPreferencesFlow().first().businessId
                    }
                    // The access token goes first in the call below, as its Authorization.
                    val token:String = basePreferencesManager.getToken().first()

                    orderRepository.generateEmdGenerate(token,businessId, sellerEmdStateEvent.emdPercentage, sellerEmdStateEvent.listingExecutionId, sellerEmdStateEvent.totalAmount)
                        .onEach {
                            invoice.value = it
                        }
                        .launchIn(viewModelScope)
                }

            }
        }
    }

}
