/*
 * Joins listing, seller and RFQ details with a delivery address kept as a plain string.
 */
package app.rfq

data class SentData(
    val businessListingDetails: SentBusinessListingDetails,
    val aboutSeller: SentAboutSeller,
    val rfqDetails: SentRfqDetails,
    val deliveryAddress: String
)
