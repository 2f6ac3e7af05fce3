package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/** Forwards each [Resource] of a buyer delivery accept details request to this collector. */
internal suspend fun FlowCollector<Resource>.forwardBuyerDeliveryAcceptResource(resource: Resource) {
    // Each case is re-emitted as a new Resource, keeping only its message, isLoading or data
    // field.
    when (resource) {
        is Resource.Error -> emit(Resource.Error(resource.message))
        is Resource.Loading -> emit(Resource.Loading(resource.isLoading))
        is Resource.Success -> emit(Resource.Success(resource.data))
    }
}
