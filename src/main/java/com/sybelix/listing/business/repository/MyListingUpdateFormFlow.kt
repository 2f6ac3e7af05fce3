package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.listing.business.repository.ListingUpdateFormFlowCollector as MyListingUpdateFormCollector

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
        .collect(MyListingUpdateFormCollector(this@getMyListingUpdateFormFlow))
}
