/*
 * Holds what Gson reads from the refresh reply's data object: a new access token, a new refresh
 * token and the refresh token's expiry time.
 */
package com.sybelix.chatbot.datasource.network.models.refreshToken

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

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
