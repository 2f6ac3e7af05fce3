package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/** Forwards Resource for purchase order details to the collector. */
internal suspend fun FlowCollector<Resource>.forwardPurchaseOrderDetailsResource(resource: Resource) {
    // Each case is rebuilt from its single field, so only message, isLoading or data reach the
    // collector.
    when (resource) {
        is Resource.Error -> emit(Resource.Error(resource.message))
        is Resource.Loading -> emit(Resource.Loading(resource.isLoading))
        is Resource.Success -> emit(Resource.Success(resource.data))
    }
}
