package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import likes.LikeProductsResponse
import state.SuccessState

/**
 * Passes each liked-products result on in the order it arrives; a success carries only the
 * response's inner list, which the listing details screen reads.
 */
internal class LikeProductsResultMapper(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        mapResult(value)
    }

    private suspend fun mapResult(value: Any) {
        collector.emit(if (value is SuccessState<*>) SuccessState((value.data as LikeProductsResponse).data) else value)
    }
}
