package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Top-level helper for mobile-number check flow.
 */
internal suspend fun FlowCollector<Any?>.checkMobileNumberFlow(
    api: CreateListingFormNetworkDataSource,
    token: String,
    mobileNumber: String,
) {
    api
        .checkMobileNumber(token, mobileNumber)
        .collect(CheckMobileNumberMapper(this@checkMobileNumberFlow))
}
