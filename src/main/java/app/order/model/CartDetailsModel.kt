/*
 * Holds a cart's charges, with price and quantity as strings and GST, fees, tax and totals as
 * doubles.
 */
package app.order.model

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
