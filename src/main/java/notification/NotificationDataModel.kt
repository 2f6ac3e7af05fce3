/*
 * Holds one notification record: ids, timestamps, read and deleted flags, an optional payload and
 * an optional message.
 */
package notification

data class NotificationDataModel(
    val _id: String,
    val createdAt: String,
    val data: NotificationDataXModel?,
    val isDeleted: Boolean,
    val isRead: Boolean,
    val notification: NotificationModel?,
    val updatedAt: String?,
    val userId: String
)
