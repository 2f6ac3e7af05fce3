/*
 * Combines a subject with one nested message model, not a list.
 */
package app.ticket

data class CreateTicketRequestModel(
    val subject: String,
    val messages: CreateTicketMessageRequestModel
)
