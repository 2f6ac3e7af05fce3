/*
 * Fetches the buyer negotiation form for one catalog and quote. It collects the service's flow
 * through a mapper created for each call, which holds both the downstream collector and the owner.
 */
package com.sybelix.listing.business.data.network.quote

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class BuyerNegotiationFormFlowLambda(
    private val owner: QuoteNetworkDataSourceImpl,
    private val token: String,
    private val language: String,
    private val catalogId: String,
    private val quoteId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws if the owner holds any other service type.
        val service = owner.service as ListingRetrofitServiceImpl
        val networkFlow = service.getBuyerNegotiationForm(
            token, language, catalogId, quoteId
        )
        val mapper =
            BuyerNegotiationFormNetworkDataSource(
                collector,
                owner
            )
        networkFlow.collect(mapper)
    }
}
