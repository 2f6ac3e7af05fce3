/*
 * Pairs a content string with an attachment string; neither may be null.
 */
package app.ticket

data class CreateTicketMessageRequestModel(
    val content: String,
    val attachment: String
)
