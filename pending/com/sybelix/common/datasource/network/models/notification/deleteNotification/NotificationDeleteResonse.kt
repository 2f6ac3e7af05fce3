package com.sybelix.common.datasource.network.models.notification.deleteNotification

import androidx.annotation.Keep

import qe.a
import qe.c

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
