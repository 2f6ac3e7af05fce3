package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/** Forwards each [Resource] of a checkout sales details request to this collector. */
internal suspend fun FlowCollector<Resource>.forwardCheckoutSalesResource(resource: Resource) {
    // Rebuilds each case from its fields rather than re-emitting the same object, so only message,
    // isLoading or data carry over.
    when (resource) {
        is Resource.Error -> emit(Resource.Error(resource.message))
        is Resource.Loading -> emit(Resource.Loading(resource.isLoading))
        is Resource.Success -> emit(Resource.Success(resource.data))
    }
}
