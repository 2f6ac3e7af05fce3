package com.sybelix.common.datasource.network.models.notification.deleteNotification

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class DeleteNotificationData(
    @a
    @c("createdAt")
    val createdAt: String,
    @a
    @c("data")
    val data: DataXDeleteNotificationResponse,
    @a
    @c("_id")
    val id: String,
    @a
    @c("isDeleted")
    val isDeleted: Boolean,
    @a
    @c("isRead")
    val isRead: Boolean,
    @a
    @c("notification")
    val notification: NotificationDeleteResonse,
    @a
    @c("updatedAt")
    val updatedAt: String,
    @a
    @c("userId")
    val userId: String,
    @a
    @c("__v")
    val v: Int
)
