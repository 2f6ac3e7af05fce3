/*
 * Holds a notification's title and body text.
 */
package notification

data class NotificationModel(
    val body: String,
    val title: String
)
