/*
 * Holds one checkout invoice: its amounts, a billing address, and status fields and timestamps
 * kept as plain strings.
 */
package app.checkout

/**
 * cartItems is a List<Any?>, so its items have no compile-time type and may be null.
 */
data class CheckOutDataModel(
    val GSTAmount: Double,
    val totalAmount: Double,
    val __v: Int,
    val _id: String,
    val billingAddress: CheckOutCartListingBillingAddressModel,
    val businessId: String,
    val cartItems: List<Any?>,
    val createdAt: String,
    val createdBy: String,
    val cartTotal: Double,
    val invoiceDate: String,
    val invoiceNumber: String,
    val invoiceStatus: String,
    val invoiceType: String,
    val paymentStatus: String,
    val updatedAt: String
)
