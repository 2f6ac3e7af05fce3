package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/** Forwards each [Resource] of a reject RFQ request to this collector. */
internal suspend fun FlowCollector<Resource>.forwardRejectRfqResource(resource: Resource) {
    // Rebuilds each resource from its own fields, keeping only message, isLoading or data for each
    // case.
    when (resource) {
        is Resource.Error -> emit(Resource.Error(resource.message))
        is Resource.Loading -> emit(Resource.Loading(resource.isLoading))
        is Resource.Success -> emit(Resource.Success(resource.data))
    }
}
