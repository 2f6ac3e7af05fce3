/*
 * Holds one received trade request decoded from JSON by Gson, with each property filled from the
 * key named in its SerializedName. The sending lead arrives as a nested FromTradeLeadIdData
 * object, while the receiving lead is only a string id. Only shipmentPlan is declared nullable,
 * but Gson fills fields by reflection and skips Kotlin's null checks, so other fields can still
 * hold null if their key is missing.
 */
package com.sybelix.trading.datasource.network.models.viewTradeRequest

import androidx.annotation.Keep
import com.sybelix.trading.datasource.network.models.traderequestSell.TradeShipmentPlan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class; fromTradeLeadId is the only var, so it can
 * be replaced after decoding.
 */
@Keep
data class ViewReceivedTradeRequestData(
    @SerializedName("_id") @Expose val _id: String,
    @SerializedName("uniqueId") @Expose val uniqueId: String,
    @SerializedName("quantity") @Expose val quantity: Int,
    @SerializedName("priceperunit") @Expose val priceperunit: Double,
    @SerializedName("shipmentPlan") @Expose val shipmentPlan: List<TradeShipmentPlan>?,
    @SerializedName("measurementunit") @Expose val measurementunit: String,
    @SerializedName("fromTradeLeadId") @Expose var fromTradeLeadId: FromTradeLeadIdData,
    @SerializedName("toTradeLeadId") @Expose val toTradeLeadId: String,
    @SerializedName("direction") @Expose val direction: String,
    @SerializedName("status") @Expose val status: String,
    @SerializedName("shipmentPlanStatus") @Expose val shipmentPlanStatus: String,
    @SerializedName("fromCompanyName") @Expose val fromCompanyName: String,
    @SerializedName("toCompanyName") @Expose val toCompanyName: String,
    @SerializedName("createdAt") @Expose val createdAt: String,
    @SerializedName("updatedAt") @Expose val updatedAt: String,
    @SerializedName("__v") @Expose val __v: Int,
    @SerializedName("type") @Expose val type: String,
    @SerializedName("EMDAmount") @Expose val EMDAmount: Double
)
