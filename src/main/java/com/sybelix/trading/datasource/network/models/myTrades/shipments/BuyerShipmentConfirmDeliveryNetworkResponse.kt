/*
 * Receives the JSON reply to a buyer's delivery confirmation, which Gson maps into status, message
 * and a numeric statusCode.
 */
package com.sybelix.trading.datasource.network.models.myTrades.shipments

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BuyerShipmentConfirmDeliveryNetworkResponse(
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
