/*
 * Request values for obtaining an order id; invoiceId and bankAccountId are optional.
 */
package app.payment.model

data class getOrderIdRequest(
    val amount: Double,
    val currency: String,
    val transactionType: String,
    val invoiceId: String?,
    val bankAccountId: String?
)
