/*
 * Groups one trade's payment fields: reference, target bank account, business and amount.
 */
package app.payment

data class TradeStatusPaymentRequest(

	val tradeExecutionId: String,

	val paymentReference: String,

	val toBankAccountId: String,

	val businessId: String,

	val amountToPay: Double
)
