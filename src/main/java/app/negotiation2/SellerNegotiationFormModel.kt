/*
 * Negotiation form with optional details and a list of untyped, nullable form entries.
 */
package app.negotiation2

data class SellerNegotiationFormModel(
    val detailsModel: DetailsModel?,
    val form: List<Any?>
)
