package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import qe.a
import qe.c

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
