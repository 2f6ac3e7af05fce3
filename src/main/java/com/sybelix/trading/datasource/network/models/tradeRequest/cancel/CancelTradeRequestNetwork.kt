/*
 * Gson request body naming the trade request to cancel, its flag type and the business it belongs
 * to.
 */
package com.sybelix.trading.datasource.network.models.tradeRequest.cancel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields that Gson serializes by reflection.
 */
@Keep
data class CancelTradeRequestNetwork(
    @Expose @SerializedName("tradeRequestId") val tradeRequestId: String,
    @Expose @SerializedName("flagType") val flagType: String,
    @Expose @SerializedName("businessId") val businessId: String
)
