package com.sybelix.qc.datasource.network.models.buAddClient.response

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class BUAddClientNetworkResponse(
    @c("data")
    @a
    val `data`: Data,
    @c("message")
    @a
    val message: String,
    @c("status")
    @a
    val status: String,
    @c("statusCode")
    @a
    val statusCode: Int
)
