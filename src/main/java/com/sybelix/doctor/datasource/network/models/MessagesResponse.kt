package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class MessagesResponse(
    @a
    @c("status")
    val status: String,
    @a
    @c("message")
    val message: String,
    @a
    @c("statusCode")
    val statusCode: Int,
    @a
    @c("data")
    val `data`: List<MessageData>
)
