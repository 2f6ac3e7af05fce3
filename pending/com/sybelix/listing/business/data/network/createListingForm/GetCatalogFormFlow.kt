package com.sybelix.listing.business.data.network.createListingForm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches forms for several catalog ids at once; note language is passed before catalogId.
 */
class GetCatalogFormFlow(private val listingFormApi: CreateListingFormNetworkDataSourceImpl, private val token: String, private val catalogId: List<String>, private val language: String) {

    suspend operator fun invoke(
        emit: FlowCollector<Unit>
    ) {
        listingFormApi.networkCallback.getCatalogForm(token, language, catalogId).collect(AddressListAdapter(emit, listingFormApi))
    }

}
