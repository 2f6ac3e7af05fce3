/*
 * Models one notification entry, with its id, owning user, read and deleted flags, timestamps,
 * displayed text and linked data.
 */
package com.sybelix.common.datasource.network.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The notification, data and updatedAt properties are nullable, so callers must handle entries
 * that lack them.
 */
@Keep
data class NotificationDataResponse(
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("data")
    val `data`: NotificationDataX?,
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
    val notification: NotificationData?,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @Expose
    @SerializedName("userId")
    val userId: String
)
