/*
 * Business listing with address, listing price, minimum order and product name, all strings.
 */
package app.negotiation2

data class BusinessListingDetailsModel(
    val address: String,
    val listingPrice: String,
    val minimumOrder: String,
    val productName: String
)
