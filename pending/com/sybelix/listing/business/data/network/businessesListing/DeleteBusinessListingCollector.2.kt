package com.sybelix.listing.business.data.network.businessesListing

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Forwards each upstream state downstream; a success payload is replaced by true, so callers see
 * only that deletion succeeded.
 */
class DeleteBusinessListingCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is ErrorState -> downstream.emit(ErrorState(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.loading))
            is SuccessState -> downstream.emit(SuccessState(true))
        }
    }
}
