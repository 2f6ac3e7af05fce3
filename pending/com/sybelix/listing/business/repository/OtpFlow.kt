package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.createListingForm.ListingFormApi
import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Top-level helper for OTP flow.
 */
internal suspend fun FlowCollector<Any?>.generateOtpFlow(
    api: CreateListingFormNetworkDataSource,
    mobileNumber: String,
) {
    (api as ListingFormApi)
        .generateOtp(mobileNumber)
        .collect(OtpCollector(this@generateOtpFlow))
}
