/*
 * Gathers form attribute components with rfqId, note and quoteId; every field defaults to empty.
 */
package app.negotiation

import app.form.model.FormComponentModel

data class BuyerNegotiationSubmit(
    val attributes: MutableList<FormComponentModel> = ArrayList(),
    var rfqId: String? = "",
    var additionalNote: String = "",
    var quoteId: String = ""
)
