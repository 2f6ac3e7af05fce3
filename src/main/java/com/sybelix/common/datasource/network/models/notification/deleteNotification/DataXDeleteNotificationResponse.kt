/*
 * Models the inner data object of a delete-notification reply, mapping the JSON keys module,
 * redirectPath and uniqueId to string fields.
 */
package com.sybelix.common.datasource.network.models.notification.deleteNotification

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DataXDeleteNotificationResponse(
    @Expose
    @SerializedName("module")
    val module: String,
    @Expose
    @SerializedName("redirectPath")
    val redirectPath: String,
    @Expose
    @SerializedName("uniqueId")
    val uniqueId: String
)
