/*
 * Bundles a transaction's payment identifiers, signature, amount and descriptive fields into one
 * immutable value.
 */
package app.payment.model

/**
 * Only invoiceId and bankAccountId may be null; every other field is required.
 */
data class CreateTransactionRequest(
    val orderId: String,
    val razorpayPaymentId: String,
    val razorpayOrderId: String,
    val razorpaySignature: String,
    val type: String,
    val description: String,
    val transactionStatus: String,
    val transactionAmount: Double,
    val transactionType: String,
    val paymentType: String,
    val transactionObjective: String,
    val invoiceId: String?,
    val bankAccountId: String?
)
