/*
 * Gson maps the whole refresh-token reply into this class: the new tokens sit under data, beside
 * the server's message, status text and numeric status code.
 */
package com.sybelix.chatbot.datasource.network.models.refreshToken

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
