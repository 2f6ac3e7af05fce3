/*
 * Models one notification record returned after a delete. Gson fills it from JSON, nesting
 * DataXDeleteNotificationResponse under data and NotificationDeleteResonse under notification.
 */
package com.sybelix.common.datasource.network.models.notification.deleteNotification

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, because Gson matches them by
 * reflection against the SerializedName keys.
 */
@Keep
data class DeleteNotificationData(
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("data")
    val data: DataXDeleteNotificationResponse,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("isRead")
    val isRead: Boolean,
    @Expose
    @SerializedName("notification")
    val notification: NotificationDeleteResonse,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("userId")
    val userId: String,
    @Expose
    @SerializedName("__v")
    val v: Int
)
