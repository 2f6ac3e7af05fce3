/*
 * Top level of the cancel reply: the payload under "data" plus message, status text and numeric
 * statusCode, decoded by Gson as one tree.
 */
package com.sybelix.trading.datasource.network.models.cancelTorneto

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class cancelTorneToNetworkResponse(
    @Expose @SerializedName("data") val data: CancelTorneToNetworkData,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
