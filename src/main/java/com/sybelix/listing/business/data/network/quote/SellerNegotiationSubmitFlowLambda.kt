/*
 * Builds a seller negotiation submission and collects the submit flow into the downstream
 * collector. Attributes are mapped by the owner's sellerMapper, a different property from the one
 * used on the create-quote path.
 */
package com.sybelix.listing.business.data.network.quote

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.models.sellerNegotiationSubmit.SellerNegotiationSubmitNetworkRequest
import kotlinx.coroutines.flow.FlowCollector
import negotiation2.SellerNegotiationSubmit

class SellerNegotiationSubmitFlowLambda(
    private val owner: QuoteNetworkDataSourceImpl,
    private val token: String,
    private val request: SellerNegotiationSubmit,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val service = owner.service as ListingRetrofitServiceImpl
        val mapper = owner.sellerMapper

        // Unlike the create-quote path, no cast is made here, and each attribute goes to the
        // seller mapper as it is.
        val attrs = request.attributes.map { component ->
            mapper.buildSubmitForm(component)
        }

        val networkReq = SellerNegotiationSubmitNetworkRequest(
            additionalNote = request.additionalNote,
            attributes = attrs,
            quoteId = request.quoteId,
            rfqId = request.rfqId
        )

        val networkFlow = service.submitSellerNegotiationForm(token, networkReq)

        networkFlow.collect(SellerNegotiationSubmitFlow(collector))
    }
}
