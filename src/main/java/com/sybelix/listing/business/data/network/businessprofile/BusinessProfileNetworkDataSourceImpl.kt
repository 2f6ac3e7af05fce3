/*
 * Builds a cold flow that fetches one business profile and re-emits each result through
 * BusinessProfileCollector.
 */
package com.sybelix.listing.business.data.network.businessprofile

import kotlinx.coroutines.flow.flow

internal fun BusinessProfileNetworkDataSourceImpl.getBusinessesProfileDetails(
    token: String,
    businessListId: String,
    businessId: String
) = flow {
    val result = networkCallback.getBusinessProfileListingDetail(token,businessListId,businessId)
    result.collect( BusinessProfileCollector(this, this@getBusinessesProfileDetails))
}
