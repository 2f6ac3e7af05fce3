package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Top-level helper for my listing update form flow.
 */
internal suspend fun FlowCollector<Any?>.getMyListingUpdateFormFlow(
    api: CreateListingFormNetworkDataSource,
    token: String,
    businessListingId: String,
) {
    api
        .getMyListingUpdateForm(token, businessListingId)
        .collect(ListingUpdateFormFlowCollector(this@getMyListingUpdateFormFlow))
}
