/*
 * Wraps a non-null OrderData together with a status, a message and a numeric status code.
 */
package app.payment.model

data class getOrderIdResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: OrderData
)
