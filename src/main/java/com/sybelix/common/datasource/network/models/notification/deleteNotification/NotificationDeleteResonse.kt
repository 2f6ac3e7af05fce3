package com.sybelix.common.datasource.network.models.notification.deleteNotification

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Carries the title and body text; both are non-null Strings.
 */
@Keep
data class NotificationDeleteResonse(
    @a
    @c("body")
    val body: String,
    @a
    @c("title")
    val title: String
)
