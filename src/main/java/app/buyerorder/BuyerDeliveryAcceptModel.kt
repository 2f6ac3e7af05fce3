/*
 * One buyer order with its buyer, delivery location, date, status, amount and listing.
 */
package app.buyerorder

data class BuyerDeliveryAcceptModel(
    val ID: String,
    val buyerName: String,
    val locationModel: LocationModel,
    val orderDate: String,
    val status: String,
    val totalAmount: Double,
    val businessListingId: String,
)
