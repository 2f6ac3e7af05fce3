package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/** Forwards each [Resource] of a cancelled RFQ detail request to this collector. */
internal suspend fun FlowCollector<Resource>.forwardCancelledRfqDetailResource(resource: Resource) {
    // Rebuilds each resource from its own field before emitting, so only message, isLoading or
    // data carries over.
    when (resource) {
        is Resource.Error -> emit(Resource.Error(resource.message))
        is Resource.Loading -> emit(Resource.Loading(resource.isLoading))
        is Resource.Success -> emit(Resource.Success(resource.data))
    }
}
