/*
 * Describes one cart listing: price and charges are numbers, while unitPrice and requiredQuantity
 * stay text, unparsed here; cartId ties it to a cart.
 */
package app.cart.model2

data class ListingDetailsModel(
    val GST: Double,
    val businessName: String,
    val deliveryTime: String,
    val id: String,
    val listingName: String,
    val price: Double,
    val quantity: Int,
    val requiredQuantity: String,
    val serviceFee: Double,
    val tax: Double,
    val unitPrice: String,
    val listingAddress: String,
    val cartId: String
)
