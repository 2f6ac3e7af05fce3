/*
 * Wraps a list response: Gson decodes the data array into TorneToListNetworkData items, next to
 * the message, the status text and the numeric statusCode.
 */
package com.sybelix.trading.datasource.network.models.torneToList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TorneToListNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: List<TorneToListNetworkData>,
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
