/*
 * Quote identifier plus optional listing and RFQ details, either of which may be null.
 */
package app.negotiation2

data class DetailsModel(
    val businessListingDetailsModel: BusinessListingDetailsModel?,
    val quoteId: String,
    val rfqDetailsModel: RfqDetailsModel?
)
