/*
 * Status, message and code envelope whose data is an untyped list.
 */
package app.ticket

data class MessagesResponseModel(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: List<Any>
)
