/*
 * Immutable cart summary: price and quantity are strings, while fees, tax and totals are Double.
 */
package sales2

data class CartDetailsModel(
    val GST: Double,
    val deliveryTime: Int,
    val location: String,
    val name: String,
    val price: String,
    val quantity: String,
    val serviceFee: Double,
    val subTotal: Double,
    val tax: Double,
    val totalOrderAmount: Double
)
