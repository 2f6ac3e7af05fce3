/*
 * Wraps a server reply as a data payload with a message, a status text and a numeric code.
 */
package com.sybelix.trading.datasource.network.models.torneto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills status and statusCode independently, and nothing here checks that they agree.
 */
@Keep
data class tornetoNetworkResponse(
    @SerializedName("data")
    @Expose
    val `data`: TorneToData,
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
