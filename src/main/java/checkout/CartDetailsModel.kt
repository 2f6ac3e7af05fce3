/*
 * Immutable value holding a cart line's delivery, item and money figures.
 */
package checkout

data class CartDetailsModel(
    val deliveryTime: Int,
    val location: String,
    val name: String,
    val price: String,
    val quantity: String,
    val subTotal: Double,
    val tax: Double,
    val totalOrderAmount: Double,
)
