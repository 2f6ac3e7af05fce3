/*
 * Converts a create-quote request into its network form and sends it. The service's response flow
 * is collected through a status mapper into the downstream collector. The service and the
 * attribute mapper both come from the same owner.
 */
package com.sybelix.listing.business.data.network.quote

import app.form.model.FormComponentModel
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.createQuote
import com.sybelix.listing.datasource.network.models.submitQuoteForm.SubmitCreateQuoteFormNetworkRequest
import app.quote.submit.SubmitCreateQuoteRequest
import kotlinx.coroutines.flow.FlowCollector

class CreateQuoteFlowLambda(
    private val owner: QuoteNetworkDataSourceImpl,
    private val token: String,
    private val request: SubmitCreateQuoteRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val service = owner.service as ListingRetrofitServiceImpl
        val mapper = owner.mapper

        // Each attribute is cast to FormComponentModel before mapping, so any other type throws a
        // ClassCastException and stops the flow.
        val attrs = request.attributes.map { component ->
            mapper.buildSubmitForm(component as FormComponentModel)
        }

        // The second and ninth request fields are always sent as null.
        val networkReq = SubmitCreateQuoteFormNetworkRequest(
            attrs,
            null,
            request.businessListingId,
            request.catalogId,
            request.contactPerson,
            request.createdByBusinessId,
            request.forBusinessId,
            request.rfqId,
            null,
            request.additionalNote
        )

        // The request comes first and the token second, the reverse of the negotiation calls.
        val networkFlow = service.createQuote(networkReq, token)

        networkFlow.collect(CreateQuoteStatusMapper(collector))
    }
}
