package app.order

/**
 * One row of the purchased-orders list, in the order EntityMapper fills it from an OrderData.
 */
data class PurchasedOrderItem(
    val id: String,
    val orderId: String,
    val orderDate: String,
    val productName: String,
    val totalPrice: Double,
    val amount: String,
    val quantity: String,
    val sellerName: String,
    val status: String,
    val deliveryAddress: String,
    val deliveryDays: Int
)
