package com.sybelix.common.datasource.network.models.notification.deleteNotification

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class DataXDeleteNotificationResponse(
    @a
    @c("module")
    val module: String,
    @a
    @c("redirectPath")
    val redirectPath: String,
    @a
    @c("uniqueId")
    val uniqueId: String
)
