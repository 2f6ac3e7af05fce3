package com.sybelix.listing.business.data.network.createListingForm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps one mobile-number check call; the flow's results are passed to a BaseFragment2 built
 * around the caller's collector.
 */
class CheckMobileNumberFlow(private val listingFormApi: CreateListingFormNetworkDataSourceImpl, private val token: String, private val mobileNumber: String) {

    suspend operator fun invoke(
        emit: FlowCollector<Unit>
    ) {
        listingFormApi.networkCallback.checkMobileNumber(token, mobileNumber).collect(BaseFragment2(emit))
    }

}
