/*
 * Loads contact-person data for a business listing page using the caller's token, and streams each
 * Resource into ContactPersonCollector, which also gets the ListingFormApi.
 */
package com.sybelix.listing.business.data.network.createListingForm

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/**
 * Business id, listing id and page name are forwarded unchanged to the contact-person call.
 */
class GetContactPersonFlow(private val listingFormApi: ListingFormApi, private val token: String, private val businessId: String, private val businessListingId: String, private val pageName: String) {

    /**
     * A ListingRetrofitServiceImpl must sit behind the API, because any other implementation makes
     * the cast throw.
     */
    suspend operator fun invoke(
        emit: FlowCollector<Resource<*>>
    ) {
        (listingFormApi.listingRetrofitService as ListingRetrofitServiceImpl).getContactPerson(token, businessId, businessListingId, pageName).collect(ContactPersonCollector(emit, listingFormApi))
    }

}
