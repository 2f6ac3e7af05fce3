package com.sybelix.trading.datasource.network.models.refreshToken

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the refresh call, carrying only the refresh token.
 */
@Keep
data class RefreshTokenRequest(
    @Expose
    @SerializedName("refreshToken")
    val refreshToken: String
)
