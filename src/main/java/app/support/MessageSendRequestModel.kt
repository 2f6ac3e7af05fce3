/*
 * Orders attachment before content, the reverse of CreateTicketMessageRequestModel, which matters
 * for positional construction.
 */
package app.support

data class MessageSendRequestModel(
    val attachment: String,
    val content: String
)
