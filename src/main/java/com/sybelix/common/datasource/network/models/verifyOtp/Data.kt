/*
 * Holds the token block of an OTP verification reply: access token, refresh token and the refresh
 * token's expiry as a Long.
 */
package com.sybelix.common.datasource.network.models.verifyOtp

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
