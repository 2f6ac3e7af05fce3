package app.order.model

/**
 * Equality and copy cover the nested billing, cart and location models, not only ID.
 */
data class PurchaseOrderDetailsModel(
    val ID: String,
    val billingAddressModel: BillingAddressModel,
    val businessName: String,
    val cartDetailsModel: CartDetailsModel,
    val deliveryAddress: String,
    val listingLocation: String,
    val orderDate: String,
    val status: String,
    val totalAmount: Double,
    val requestAcceptance: Boolean,
    val locationModel: LocationModel,
    val quoteId: String? = null,
    val businessListingId: String? = null
)
