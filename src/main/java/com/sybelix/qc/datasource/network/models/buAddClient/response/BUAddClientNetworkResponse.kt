package com.sybelix.qc.datasource.network.models.buAddClient.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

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
