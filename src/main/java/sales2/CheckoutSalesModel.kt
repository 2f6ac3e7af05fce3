/*
 * Checkout record for one order that embeds its CartDetailsModel; only pdfLink may be null.
 */
package sales2

data class CheckoutSalesModel(
    val ID: String,
    val billingAddress: String,
    val businessName: String,
    val cartDetailsModel: CartDetailsModel,
    val deliveryAddress: String,
    val orderDate: String,
    val pdfLink: String?,
    val status: String,
    val totalAmount: Double
)
