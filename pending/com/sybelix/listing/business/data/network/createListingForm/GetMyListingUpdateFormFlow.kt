package com.sybelix.listing.business.data.network.createListingForm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the update form for one existing listing; results go through BaseFragment3, which also
 * gets the data source.
 */
class GetMyListingUpdateFormFlow(private val listingFormApi: CreateListingFormNetworkDataSourceImpl, private val token: String, private val businessListingId: String) {
    suspend operator fun invoke(
        emit: FlowCollector<Unit>
    ){
        listingFormApi.networkCallback.getMyListingUpdateForm(token, businessListingId).collect(BaseFragment3(emit, listingFormApi))
    }
}
