/*
 * Gson request body for the token refresh call, sending only the current refresh token under the
 * key refreshToken.
 */
package com.sybelix.referandreward.datasource.network.models.refreshToken

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenRequest(
    @SerializedName("refreshToken")
    @Expose
    val refreshToken: String
)
