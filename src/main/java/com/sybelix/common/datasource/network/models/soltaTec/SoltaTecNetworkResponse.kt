/*
 * Outer envelope Gson parses from the service reply: top-level status, message and statusCode,
 * with the nested Data carrying a second status layer and the payload.
 */
package com.sybelix.common.datasource.network.models.soltaTec

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SoltaTecNetworkResponse(
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
    @Expose
    @SerializedName("data")
    val data: Data
)
