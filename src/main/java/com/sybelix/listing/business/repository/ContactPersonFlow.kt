package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Top-level helper for contact person flow.
 */
internal suspend fun FlowCollector<Any?>.getContactPersonFlow(
    api: CreateListingFormNetworkDataSource,
    token: String,
    businessId: String,
    businessListingId: String,
    pageName: String,
) {
    api
        .getContactPerson(token, businessId, businessListingId, pageName)
        .collect(ContactPersonResultCollector(this@getContactPersonFlow))
}
