/*
 * Fetches the catalog form for the given catalog ids and language, and passes each Resource to
 * CatalogFormCollector together with the ListingFormApi.
 */
package com.sybelix.listing.business.data.network.createListingForm

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

class GetCatalogFormFlow(private val listingFormApi: ListingFormApi, private val token: String, private val catalogId: List<String>, private val language: String) {

    /**
     * The service takes language before catalogId, which is the reverse of this constructor's
     * order.
     */
    suspend operator fun invoke(
        emit: FlowCollector<Resource<*>>
    ) {
        (listingFormApi.listingRetrofitService as ListingRetrofitServiceImpl).getCatalogForm(token, language, catalogId).collect(CatalogFormCollector(emit, listingFormApi))
    }

}
