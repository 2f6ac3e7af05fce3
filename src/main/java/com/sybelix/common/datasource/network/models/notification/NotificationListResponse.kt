/*
 * Wraps a notification list reply: the entries, plus the server's message, status text and
 * statusCode.
 */
package com.sybelix.common.datasource.network.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationListResponse(
    @Expose
    @SerializedName("data")
    val `data`: List<NotificationDataResponse>,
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
