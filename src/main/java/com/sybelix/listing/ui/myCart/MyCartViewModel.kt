/*
 * Turns cart state events into repository calls and publishes the results as Resource values
 * through two LiveData streams. setStateEvent does its work on the IO dispatcher. An idle event
 * reads the stored token and collects the cart list into cartState. A checkout event first fills
 * in the business id from stored preferences, then submits the request and collects the results
 * into quoteState. Any other event is ignored.
 */
package com.sybelix.listing.ui.myCart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.CartListRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.Resource

class MyCartViewModel @Inject constructor(
    val cartListRepository: CartListRepository,
    val basePreferencesManager: DataStoreTag,
) : ViewModel() {
    private val cartStateLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    private val quoteStateLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    /**
     * These public properties point to the same instances as the private fields, so observers see
     * every update made through them.
     */
    val cartState: MutableLiveData<Resource<*>> = cartStateLiveData
    val quoteState: MutableLiveData<Resource<*>> = quoteStateLiveData

    fun setStateEvent(addQuoteStateEvent: MyCartState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (addQuoteStateEvent) {
                is MyCartIdleState -> {
                    // Takes only the first token emitted, not later changes.
                    val token = basePreferencesManager.getToken().first()
                    cartListRepository.cartList(token)
                        .onEach {
                            // launchIn(viewModelScope) collects on the main dispatcher, so setting
                            // value here runs on the main thread; every idle event starts another
                            // collector.
                            cartStateLiveData.value = it as Resource<*>
                        }.launchIn(viewModelScope)
                }
                is CheckOutCartListing -> {
                    var businessId: String;
                    // The business id comes from the selected business when one is selected
                    val isSelectedHasBusiness = basePreferencesManager.isBusinessSelected().first()
                    if (isSelectedHasBusiness) {
                        businessId = basePreferencesManager.getSelectedBusiness().first().businessId
                    } else {
                        businessId = basePreferencesManager.getBusinessId().first()
                    }
                    // The id is written into the event's request object itself, so the caller's
                    // instance changes before it is submitted.
                    addQuoteStateEvent.checkOutCartListingSubmit.businessId = businessId!!
                    val token = basePreferencesManager.getToken().first()
                    cartListRepository.checkOutCartListing(
                        token,
                        addQuoteStateEvent.checkOutCartListingSubmit
                    ).onEach {
                        quoteStateLiveData.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }
                else -> {

                }
            }
        }
    }
}
