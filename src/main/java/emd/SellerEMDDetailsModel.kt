/*
 * Immutable record of one order's EMD figures that embeds a BillingAddressModel.
 */
package emd

/**
 * Quantity and unitPrice are strings, while amounts are Double and emdPercentage is Float.
 */
data class SellerEMDDetailsModel(
    val LEUniqueId: String,
    val billingAddressModel: BillingAddressModel,
    val deliveryTime: Int,
    val emdPercentage: Float,
    val listingName: String,
    val maxPaymentGatewayLimit: Double,
    val orderId: String,
    val quantity: String,
    val totalAmount: Double,
    val totalAmountEmd: Double,
    val unitPrice: String
)
