package com.sybelix.listing.business.data.network.createListingForm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Business id, listing id and page name may each be null and are forwarded unchanged to the
 * contact-person call.
 */
class GetContactPersonFlow(private val listingFormApi: CreateListingFormNetworkDataSourceImpl, private val token: String, private val businessId: String?, private val businessListingId: String?, private val pageName: String?) {

    suspend operator fun invoke(
        emit: FlowCollector<Unit>
    ) {
        listingFormApi.networkCallback.getContactPerson(token, businessId, businessListingId, pageName).collect(BankAccountNetworkDataSourceImpl(emit, listingFormApi))
    }

}
