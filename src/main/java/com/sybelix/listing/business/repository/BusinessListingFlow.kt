package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import app.listing.SubmitListingRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Top-level helper for business listing submission flow.
 */
internal suspend fun FlowCollector<Any?>.createBusinessListingFlow(
    api: CreateListingFormNetworkDataSource,
    token: String,
    request: SubmitListingRequest,
) {
    api
        .createBusinessListing(token, request)
        .collect(CreateBusinessListingMapper(this@createBusinessListingFlow))
}
