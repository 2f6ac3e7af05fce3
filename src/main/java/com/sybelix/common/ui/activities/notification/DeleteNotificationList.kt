package com.sybelix.common.ui.activities.notification

import com.sybelix.common.ui.activities.notification.NotificationActivityBuilder as AcceptRequestEvent

/**
 * Request event carrying the id of the notification to delete.
 */
data class DeleteNotificationList(
    val id: String
) : AcceptRequestEvent()
