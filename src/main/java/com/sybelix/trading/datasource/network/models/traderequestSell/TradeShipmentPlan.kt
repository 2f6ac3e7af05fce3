/*
 * Describes one entry of a seller trade request's shipmentPlan array. Gson binds each property to
 * the JSON key named in its @SerializedName.
 */
package com.sybelix.trading.datasource.network.models.traderequestSell

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TradeShipmentPlan(
    @Expose
    @SerializedName("shipmentNumber")
    val shipmentNumber: Int,
    @Expose
    @SerializedName("durationType")
    val durationType: String,
    @Expose
    @SerializedName("duration")
    val duration: Int,
    @Expose
    @SerializedName("qty")
    val qty: Int
)
