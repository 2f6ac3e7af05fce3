/*
 * Immutable sales order nesting this package's billing, cart and location models.
 */
package sales

/**
 * listingLocation may be null; emdPaymentDate holds a Boolean, not a date.
 */
data class SalesOrderDetailsModel(
    val ID: String,
    val billingAddressModel: BillingAddressModel,
    val buyerName: String,
    val cartDetailsModel: CartDetailsModel,
    val deliveryAddress: String,
    val listingLocation: String?,
    val orderDate: String,
    val status: String,
    val totalAmount: Double,
    val requestAcceptance: Boolean,
    val emdPaymentDate: Boolean,
    val location: LocationModel
)
