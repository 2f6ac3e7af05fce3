/*
 * Holds the access token, refresh token and refresh-token expiry that Gson reads from the data
 * field of a refresh-token response.
 */
package com.sybelix.doctor.datasource.network.models.refreshToken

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
