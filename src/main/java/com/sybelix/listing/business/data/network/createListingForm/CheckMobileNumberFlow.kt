/*
 * Checks a mobile number with the listing service using the caller's token, and passes each
 * streamed ViewState through CheckMobileNumberCollector into the caller's FlowCollector.
 */
package com.sybelix.listing.business.data.network.createListingForm

import app.result.ViewState
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckMobileNumberFlow(private val listingFormApi: ListingFormApi, private val token: String, private val mobileNumber: String) {

    /**
     * The unchecked cast to Flow<ViewState> does not verify element types when it runs.
     */
    suspend operator fun invoke(
        emit: FlowCollector<ViewState>
    ) {
        (listingFormApi.listingRetrofitService as ListingRetrofitServiceImpl).checkMobileNumber(mobileNumber = mobileNumber, token = token).let { @Suppress("UNCHECKED_CAST") (it as Flow<ViewState>) }.collect(CheckMobileNumberCollector(emit))
    }

}
