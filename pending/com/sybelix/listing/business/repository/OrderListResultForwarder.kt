package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/** Forwards Resource for order list. */
internal suspend fun FlowCollector<Resource>.forwardOrderListResource(resource: Resource) {
    // Re-emits a fresh Resource of the same case, copying only its message, isLoading or data.
    when (resource) {
        is Resource.Error -> emit(Resource.Error(resource.message))
        is Resource.Loading -> emit(Resource.Loading(resource.isLoading))
        is Resource.Success -> emit(Resource.Success(resource.data))
    }
}
