/*
 * Pairs negotiation details with an untyped form list whose entries may be null.
 */
package negotiation

data class BuyerNegotiationFormModel(
    val detailsModel: DetailsModel,
    val form: List<Any?>
)
