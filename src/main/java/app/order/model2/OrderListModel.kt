/*
 * Data class for one order in a list, with its identifiers, listing, prices, seller, status and
 * delivery time.
 */
package app.order.model2

data class OrderListModel(
    val _id: String,
    val oId: String,
    val createdAt: String,
    val listingName: String,
    val orderTotalPrice: Double,
    val price: String,
    val quantity: String,
    val sellerName: String,
    val status: String,
    val listingLocation: String,
    val deliveryTime: Int,
)
