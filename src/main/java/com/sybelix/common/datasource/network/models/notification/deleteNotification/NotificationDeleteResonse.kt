/*
 * Models the notification text inside a deleted record, mapping the JSON keys body and title to
 * strings.
 */
package com.sybelix.common.datasource.network.models.notification.deleteNotification

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationDeleteResonse(
    @Expose
    @SerializedName("body")
    val body: String,
    @Expose
    @SerializedName("title")
    val title: String
)
