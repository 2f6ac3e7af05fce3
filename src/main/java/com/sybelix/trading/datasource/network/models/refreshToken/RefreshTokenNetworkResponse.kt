/*
 * Gson model of the token refresh reply: the usual envelope fields plus a nested Data that holds a
 * new access token, a new refresh token and the refresh token's expiry as a Long.
 */
package com.sybelix.trading.datasource.network.models.refreshToken

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope of the refresh call; the new tokens sit in data.
 */
@Keep
data class RefreshTokenNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
) {
    @Keep
    data class Data(
        @Expose
        @SerializedName("accessToken")
        val accessToken: String,
        @Expose
        @SerializedName("refreshToken")
        val refreshToken: String,
        @Expose
        @SerializedName("refreshTokenExpireTime")
        val refreshTokenExpireTime: Long
    )
}
