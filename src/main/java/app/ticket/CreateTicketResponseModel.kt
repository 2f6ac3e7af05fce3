/*
 * Wraps status, message and status code around one nested Data record.
 */
package app.ticket

data class CreateTicketResponseModel(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: Data
)
