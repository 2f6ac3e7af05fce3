package com.sybelix.common.datasource.network.models.notification.deleteNotification

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Wraps the deleted record. The message, status and statusCode properties are non-null with no
 * defaults.
 */
@Keep
data class DeleteNotificationResponse(
    @a
    @c("data")
    val data: DeleteNotificationData,
    @a
    @c("message")
    val message: String,
    @a
    @c("status")
    val status: String,
    @a
    @c("statusCode")
    val statusCode: Int
)
