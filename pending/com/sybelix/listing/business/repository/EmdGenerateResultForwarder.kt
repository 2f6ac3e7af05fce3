package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/** Forwards each [Resource] of an EMD generate request to this collector. */
internal suspend fun FlowCollector<Resource>.forwardGenerateEmdResource(resource: Resource) {
    // Copies only message, isLoading or data into a fresh Resource of the same case before
    // emitting.
    when (resource) {
        is Resource.Error -> emit(Resource.Error(resource.message))
        is Resource.Loading -> emit(Resource.Loading(resource.isLoading))
        is Resource.Success -> emit(Resource.Success(resource.data))
    }
}
