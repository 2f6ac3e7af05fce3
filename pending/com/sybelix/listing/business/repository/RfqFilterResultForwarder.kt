package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/** Forwards each [Resource] of an RFQ filter data request to this collector. */
internal suspend fun FlowCollector<Resource>.forwardRfqFilterResource(resource: Resource) {
    // Each case is re-emitted as a new Resource of the same kind, carrying over only its single
    // field.
    when (resource) {
        is Resource.Error -> emit(Resource.Error(resource.message))
        is Resource.Loading -> emit(Resource.Loading(resource.isLoading))
        is Resource.Success -> emit(Resource.Success(resource.data))
    }
}
