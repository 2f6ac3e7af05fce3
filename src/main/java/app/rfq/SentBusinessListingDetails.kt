/*
 * Holds listing fields as strings, including price and minimum order; both detail lists hold
 * untyped, nullable elements.
 */
package app.rfq

data class SentBusinessListingDetails(
    val listingPrice: String,
    val minimumOrder: String,
    val productName: String,
    val address: String,
    val productDescription: String,
    val specificationDetails: List<Any?>,
    val additionalDetails: List<Any?>
)
