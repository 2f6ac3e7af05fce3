/*
 * Negotiation record combining a note, a listing summary, a quote and an rfqId.
 */
package negotiation

data class DetailsModel(
    val _id: String,
    val additionalNote: String,
    val businessListingDetailsModel: BusinessListingDetailsModel,
    val quoteDetailsModel: QuoteDetailsModel,
    val rfqId: String
)
