/*
 * Holds one invoice's fields as plain values: dates and statuses stay strings, and cartItems
 * elements are untyped and may be null.
 */
package app.payment

data class Data(

	val __v: Int,

	val _id: String,

	val businessId: String,

	val cartItems: List<Any?>,

	val createdAt: String,

	val createdBy: String,

	val invoiceDate: String,

	val invoiceNumber: String,

	val invoiceStatus: String,

	val invoiceType: String,

	val paymentStatus: String,

	val totalAmount: Double,

	val tradeExecutionId: String,

	val updatedAt: String
)
