package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Top-level helper for OTP flow.
 */
internal suspend fun FlowCollector<Any?>.generateOtpFlow(
    api: CreateListingFormNetworkDataSource,
    mobileNumber: String,
) {
    api
        .generateOtp(mobileNumber)
        .collect(GenerateOtpMapper(this@generateOtpFlow))
}
