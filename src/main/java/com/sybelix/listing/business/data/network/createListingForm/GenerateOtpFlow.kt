/*
 * Asks the listing service to generate an OTP for a mobile number, without a token, and passes
 * each streamed ViewState to GenerateOtpCollector, which also receives the ListingFormApi.
 */
package com.sybelix.listing.business.data.network.createListingForm

import app.result.ViewState
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenerateOtpFlow(private val listingFormApi: ListingFormApi, private val mobileNumber: String) {

    suspend operator fun invoke(
        emit: FlowCollector<ViewState>
    ) {
        (listingFormApi.listingRetrofitService as ListingRetrofitServiceImpl).generateOtp(mobileNumber).let { @Suppress("UNCHECKED_CAST") (it as Flow<ViewState>) }.collect(GenerateOtpCollector(emit, listingFormApi))
    }

}
