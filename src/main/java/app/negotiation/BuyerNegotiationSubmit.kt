package app.negotiation

import app.form.model.FormComponentModel as Buyer_Attributes

/**
 * Fields default to empty values, so an instance can be built before the user fills anything in;
 * rfqId may also be null.
 */
data class BuyerNegotiationSubmit(
    val attributes: MutableList<Buyer_Attributes> = ArrayList(),
    var rfqId: String? = "",
    var additionalNote: String = "",
    var quoteId: String = ""
)
