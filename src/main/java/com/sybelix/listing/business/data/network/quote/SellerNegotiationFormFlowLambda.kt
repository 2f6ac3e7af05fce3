/*
 * Fetches the seller negotiation form by catalog, RFQ, quote and business ids. The result is
 * collected through a mapper that holds the downstream collector and the owner.
 */
package com.sybelix.listing.business.data.network.quote

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class SellerNegotiationFormFlowLambda(
    private val owner: QuoteNetworkDataSourceImpl,
    private val token: String,
    private val language: String,
    private val catalogId: String,
    private val rfqId: String,
    private val quoteId: String,
    private val businessId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val service = owner.service as ListingRetrofitServiceImpl
        // All six arguments are strings, so swapping two of them still compiles but sends the
        // wrong values.
        val networkFlow = service.getSellerNegotiationForm(
            token, language, catalogId, rfqId, quoteId, businessId
        )
        networkFlow.collect(SellerNegotiationFormFlow(collector, owner))
    }
}
