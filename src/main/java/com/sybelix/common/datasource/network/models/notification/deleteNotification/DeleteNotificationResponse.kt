/*
 * Models the top-level reply to a delete-notification request. It holds a status string, a numeric
 * statusCode, a message, and the affected record nested under data as DeleteNotificationData.
 */
package com.sybelix.common.datasource.network.models.notification.deleteNotification

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteNotificationResponse(
    @Expose
    @SerializedName("data")
    val data: DeleteNotificationData,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
