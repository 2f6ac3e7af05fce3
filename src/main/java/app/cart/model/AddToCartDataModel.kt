/*
 * Holds one cart entry linking buyer and seller businesses to a listing and quotation, with
 * integer price, quantity and delivery time.
 */
package app.cart.model

data class AddToCartDataModel(
    val __v: Int,
    val _id: String,
    val businessListingId: String,
    val businessQuotationId: String,
    val buyerBusinessId: String,
    val cartUniqueId: String,
    val createdAt: String,
    val createdBy: String,
    val deliveryTime: Int,
    val price: Int,
    val quantity: Int,
    val sellerBusinessId: String,
    val updatedAt: String
)
