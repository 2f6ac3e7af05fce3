/*
 * Holds a displayed message whose first five fields are non-null, while the timestamps and the
 * profile may be null.
 */
package app.support

data class MessageDataModel(
    val userName: String,
    val content: String,
    val attachment: String,
    val sendBy: String,
    val id: String,
    val createdAt: String?,
    val updatedAt: String?,
    val userProfile: String?
)
