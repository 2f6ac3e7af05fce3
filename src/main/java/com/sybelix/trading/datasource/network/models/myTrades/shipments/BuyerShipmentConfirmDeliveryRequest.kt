/*
 * Carries the single shipment id that Gson serializes as the JSON body of a buyer's delivery
 * confirmation.
 */
package com.sybelix.trading.datasource.network.models.myTrades.shipments

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BuyerShipmentConfirmDeliveryRequest(
    @Expose
    @SerializedName("shipmentId")
    val shipmentId: String
)
