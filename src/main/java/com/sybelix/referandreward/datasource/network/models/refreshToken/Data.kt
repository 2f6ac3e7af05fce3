/*
 * Gson model for the payload of a token refresh reply, carrying a new access token, a new refresh
 * token and the refresh token's expiry time.
 */
package com.sybelix.referandreward.datasource.network.models.refreshToken

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("accessToken")
    @Expose
    val accessToken: String,
    @SerializedName("refreshToken")
    @Expose
    val refreshToken: String,
    @SerializedName("refreshTokenExpireTime")
    @Expose
    val refreshTokenExpireTime: Long
)
