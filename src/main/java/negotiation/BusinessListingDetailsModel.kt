/*
 * Listing summary for a negotiation, with prices and minimum order held as strings.
 */
package negotiation

data class BusinessListingDetailsModel(
    val address: String,
    val listingPrice: String,
    val minimumOrder: String,
    val productName: String
)
