/*
 * Builds a ticket request that nests exactly one message rather than a list of messages.
 */
package app.support

data class CreateTicketRequestModel(
    val subject: String,
    val commodityId: String,
    val commodityName: String,
    val messages: CreateTicketMessageRequestModel
)
