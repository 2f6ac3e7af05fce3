/*
 * Defaults every field to empty; the note and ids are reassignable, and the attributes are a
 * mutable list.
 */
package negotiation2

import app.form.model.FormComponentModel

data class SellerNegotiationSubmit(
    var additionalNote: String = "",
    val attributes: MutableList<FormComponentModel> = mutableListOf(),
    var quoteId: String = "",
    var rfqId: String = ""
)
