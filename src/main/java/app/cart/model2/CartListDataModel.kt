/*
 * Holds one cart's charges (GST, service fee, tax, subtotal, total), its listings, delivery
 * address, payment gateway limit and GST percentage, with no computation between them.
 */
package app.cart.model2

data class CartListDataModel(
    val GST: Double,
    val _id: Int,
    val cartTotal: Double,
    val listingDetails: List<ListingDetailsModel>,
    val serviceFee: Double,
    val subTotal: Double,
    val tax: Double,
    val deliveryAddress: String,
    val paymentGatewayMaxLimit: Double,
    val gstPercentage: Float
)
