/*
 * Order details, where amount is a required Int and every other field may be null.
 */
package app.payment.model

data class OrderData(
    val id: String?,
    val currency: String?,
    val amount: Int,
    val razorpayKeyId: String?
)
