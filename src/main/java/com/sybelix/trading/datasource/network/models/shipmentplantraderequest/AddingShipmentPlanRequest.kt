/*
 * Body sent to add a shipment plan to a trade request, reusing the TradeShipmentPlan entries that
 * AddingShipmentPlanData returns.
 */
package com.sybelix.trading.datasource.network.models.shipmentplantraderequest

import androidx.annotation.Keep

import com.sybelix.trading.datasource.network.models.traderequestSell.TradeShipmentPlan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AddingShipmentPlanRequest(
    @Expose @SerializedName("tradeRequestId") val tradeRequestId: String,
    @Expose @SerializedName("businessId") val businessId: String,
    @Expose @SerializedName("shipmentPlanStatus") val shipmentPlanStatus: String,
    @Expose @SerializedName("shipmentPlan") val shipmentPlan: List<TradeShipmentPlan>,
)
