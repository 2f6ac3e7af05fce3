/*
 * Gson model for the whole token refresh reply: the Data token payload together with the server's
 * message, status text and numeric status code.
 */
package com.sybelix.referandreward.datasource.network.models.refreshToken

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenNetworkResponse(
    @SerializedName("data")
    @Expose
    val `data`: Data,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
