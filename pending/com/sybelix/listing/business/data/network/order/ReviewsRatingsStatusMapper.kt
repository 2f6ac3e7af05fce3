package com.sybelix.listing.business.data.network.order

import kotlinx.coroutines.flow.FlowCollector

/**
 * Pure pass-through: null responses are forwarded unchanged to the downstream collector.
 */
class ReviewsRatingsStatusMapper(private val downstream: FlowCollector<ReviewsRatingsStatusFlow?>) :
    FlowCollector<ReviewsRatingsStatusFlow?> {
    override suspend fun emit(value: ReviewsRatingsStatusFlow?) {
        downstream.emit(value)
    }
}
