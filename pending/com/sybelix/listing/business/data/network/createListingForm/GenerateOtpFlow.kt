package com.sybelix.listing.business.data.network.createListingForm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Requests an OTP by mobile number alone; unlike the other calls, no token is sent.
 */
class GenerateOtpFlow(private val listingFormApi: CreateListingFormNetworkDataSourceImpl, private val mobileNumber: String) {

    suspend operator fun invoke(
        emit: FlowCollector<Unit>
    ) {
        listingFormApi.networkCallback.generateOtp(mobileNumber).collect(AcceptRequestEvent(emit, listingFormApi))
    }

}
