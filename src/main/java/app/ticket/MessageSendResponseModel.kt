/*
 * Carries the same fields as Data plus commodityId and commodityName; messages remain an untyped
 * List<Any>.
 */
package app.ticket

data class MessageSendResponseModel(
    val id: String,
    val subject: String,
    val createdBy: String,
    val commodityId: String,
    val commodityName: String,
    val tickedId: String,
    val status: String,
    val messages: List<Any>,
    val createdAt: String,
    val updatedAt: String,
    val v: Int
)
