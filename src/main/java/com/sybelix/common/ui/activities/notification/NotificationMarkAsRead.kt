package com.sybelix.common.ui.activities.notification

import com.sybelix.common.ui.activities.notification.NotificationActivityBuilder as AcceptRequestEvent

/**
 * Request event marking one notification, by its unique id, as read.
 */
data class NotificationMarkAsRead(
    val uniqueId: String
) : AcceptRequestEvent()
