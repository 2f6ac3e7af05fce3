/*
 * Submits a buyer's review and rating and exposes the request's progress as LiveData.
 * setStateEventList reads the business id and the token from the data store and writes the
 * business id onto the request. It then collects the repository flow in viewModelScope and puts
 * each emitted Resource into acceptState, which starts as LoadingState(false).
 */
package com.sybelix.listing.ui.orders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.OrderRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.LoadingState
import state.Resource

class AcceptDeliveryRequestViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val orderRepository: OrderRepository
) : ViewModel() {

    val acceptState = MutableLiveData<Resource<*>>(LoadingState(false))
    val acceptResult = MutableLiveData<Resource<*>>()

    fun setStateEventList(buyerDeliveryAcceptStateEvent: OrderDetailsBase) {
        viewModelScope.launch {
            // Only ReviewRating events are handled; any other OrderDetailsBase value does nothing.
            when (buyerDeliveryAcceptStateEvent) {
                is ReviewRating -> {
                    // An inactive flag takes the stored business id; an active one takes
                    // businessId from the business preferences record.
                    val isActive = basePreferencesManager.isActiveFlow().first()
                    val business = if (!isActive) {
                        basePreferencesManager.getBusinessId().first()
                    } else {
                        basePreferencesManager.businessPreferencesFlow().first().businessId
                    }
                    // This changes the caller's request object itself before it is sent.
                    buyerDeliveryAcceptStateEvent.ratingReviewRequestSubmit.businessId = business
                    val token = basePreferencesManager.getToken().first()
                    // launchIn starts a separate collection in viewModelScope, which runs on the
                    // main thread, so setting acceptState.value directly is allowed.
                    orderRepository.reviewsRatings(token, buyerDeliveryAcceptStateEvent.ratingReviewRequestSubmit)
                        .onEach { query ->
                            acceptState.value = query
                        }.launchIn(viewModelScope)
                }
            }
        }
    }
}
