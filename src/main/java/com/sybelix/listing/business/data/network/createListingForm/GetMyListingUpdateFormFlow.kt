/*
 * Fetches the update form for a business listing by id and token, and passes each streamed
 * Resource to MyListingUpdateFormCollector together with the ListingFormApi.
 */
package com.sybelix.listing.business.data.network.createListingForm

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

class GetMyListingUpdateFormFlow(private val listingFormApi: ListingFormApi, private val token: String, private val businessListingId: String) {
    suspend operator fun invoke(
        emit: FlowCollector<Resource<*>>
    ){
        (listingFormApi.listingRetrofitService as ListingRetrofitServiceImpl).getMyListingUpdateForm(token, businessListingId).collect(MyListingUpdateFormCollector(emit, listingFormApi))
    }
}
