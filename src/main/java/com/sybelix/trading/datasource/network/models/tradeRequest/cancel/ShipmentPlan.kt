/*
 * Gson model of one shipmentPlan entry, pairing a day count with a lot count.
 */
package com.sybelix.trading.datasource.network.models.tradeRequest.cancel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fractional JSON numbers fail to parse into these Int fields.
 */
@Keep
data class ShipmentPlan(
    @Expose @SerializedName("days") val days: Int,
    @Expose @SerializedName("lots") val lots: Int
)
