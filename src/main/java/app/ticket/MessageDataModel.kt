/*
 * Message record where only createdAt and updatedAt may be null.
 */
package app.ticket

data class MessageDataModel(
    val sender: String,
    val content: String,
    val attachment: String,
    val sendBy: String,
    val id: String,
    val createdAt: String?,
    val updatedAt: String?
)
