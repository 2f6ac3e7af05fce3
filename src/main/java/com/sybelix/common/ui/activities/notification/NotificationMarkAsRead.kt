/*
 * A NotificationActivityBuilder subtype carrying the unique id of one notification.
 */
package com.sybelix.common.ui.activities.notification

data class NotificationMarkAsRead(
    val uniqueId: String
) : NotificationActivityBuilder()
