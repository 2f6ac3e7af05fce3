/*
 * Holds the title and body text of one notification, as Gson reads them from network JSON.
 */
package com.sybelix.common.datasource.network.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationData(
    @Expose
    @SerializedName("body")
    val body: String,
    @Expose
    @SerializedName("title")
    val title: String
)
