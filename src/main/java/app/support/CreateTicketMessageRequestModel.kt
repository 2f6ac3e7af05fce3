/*
 * Carries one message's text and attachment, both required non-null strings.
 */
package app.support

data class CreateTicketMessageRequestModel(
    val content: String,
    val attachment: String
)
