/*
 * Requests the create-quote form for a catalog in one language. The service's flow is collected
 * through a mapper built for each call with the downstream collector and the owner.
 */
package com.sybelix.listing.business.data.network.quote

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.getCreateQuoteForm
import kotlinx.coroutines.flow.FlowCollector

class CreateQuoteFormFlowLambda(
    private val owner: QuoteNetworkDataSourceImpl,
    private val token: String,
    private val catalogId: String,
    private val language: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws if the owner's service is not this implementation.
        val service = owner.service as ListingRetrofitServiceImpl
        val networkFlow = service.getCreateQuoteForm(token, catalogId, language)
        val mapper =
            CreateQuoteFormNetworkDataSource(collector, owner)
        networkFlow.collect(mapper)
    }
}
