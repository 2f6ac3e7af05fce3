/*
 * Sales cart value with the same fields as checkout's cart, yet a distinct type.
 */
package sales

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
