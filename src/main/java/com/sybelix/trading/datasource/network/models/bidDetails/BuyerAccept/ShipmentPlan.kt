/*
 * One entry of a shipment schedule: a duration with its unit string, a quantity and a shipment
 * number, each read by Gson from the matching JSON key.
 */
package com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ShipmentPlan(
    @Expose
    @SerializedName("duration")
    val duration: Int,
    @Expose
    @SerializedName("durationType")
    val durationType: String,
    @Expose
    @SerializedName("qty")
    val qty: Int,
    @Expose
    @SerializedName("shipmentNumber")
    val shipmentNumber: Int
)
