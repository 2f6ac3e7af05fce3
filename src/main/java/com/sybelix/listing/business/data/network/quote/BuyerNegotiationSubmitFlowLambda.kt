/*
 * Turns a buyer negotiation submission into its network request, sends it with the token and
 * passes the submit flow's results to the downstream collector. Each attribute is copied field by
 * field into a submit component before the request is built, and nulls are replaced with defaults
 * along the way.
 */
package com.sybelix.listing.business.data.network.quote

import app.form.model.NameTranslationModel
import app.negotiation.BuyerNegotiationSubmit
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.models.buyerNegotiationSubmit.BuyerNegotiationSubmitNetworkRequest
import com.sybelix.listing.datasource.network.models.form.NameTranslation
import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent
import kotlinx.coroutines.flow.FlowCollector

class BuyerNegotiationSubmitFlowLambda(
    private val owner: QuoteNetworkDataSourceImpl,
    private val token: String,
    private val request: BuyerNegotiationSubmit,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val service = owner.service as ListingRetrofitServiceImpl

        // A missing array becomes an empty list, a null valueBoolean is sent as false and a null
        // valueString as an empty string. Array values are sent as their toString forms. Every
        // name translation is cast to NameTranslationModel, so any other element type throws.
        val attrs = request.attributes.map { component ->
            SubmitFormComponent(
                id = component.id,
                name = component.fieldLabel,
                fieldType = component.fieldType,
                fieldKey = component.fieldKey,
                valueArray = component.valueArray.orEmpty().map { it.toString() },
                valueBoolean = component.valueBoolean ?: false,
                valueString = component.valueString ?: "",
                fieldDependendent = component.fieldDependendent,
                nameTranslation = component.nameTranslation.map { t ->
                    NameTranslation(
                        language = (t as NameTranslationModel).language,
                        value = t.value
                    )
                }
            )
        }

        // A null rfqId is sent as an empty string, while the note and quote id pass through
        // unchanged.
        val networkReq = BuyerNegotiationSubmitNetworkRequest(
            attributes = attrs,
            rfqId = request.rfqId.orEmpty(),
            additionalNote = request.additionalNote,
            quoteId = request.quoteId
        )

        val networkFlow = service.submitBuyerNegotiationForm(token, networkReq)

        // Unlike the form lambdas, this collector gets only the downstream collector and not the
        // owner.
        networkFlow.collect(BuyerNegotiationSubmitFlow(collector))
    }
}
