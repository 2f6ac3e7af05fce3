/*
 * Gson reads the refresh-token endpoint's reply into this class: the token pair sits in data, next
 * to message, status and a numeric statusCode.
 */
package com.sybelix.doctor.datasource.network.models.refreshToken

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
