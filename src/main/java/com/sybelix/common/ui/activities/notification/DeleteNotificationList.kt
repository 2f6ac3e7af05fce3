/*
 * A NotificationActivityBuilder subtype that carries a single id string.
 */
package com.sybelix.common.ui.activities.notification

data class DeleteNotificationList(
    val id: String
) : NotificationActivityBuilder()
