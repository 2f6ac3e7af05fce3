/*
 * Holds one seller trade request as Gson reads it from or writes it to JSON. Each property is
 * bound to the exact key in its @SerializedName, including mixed-case and underscore-prefixed
 * keys. The shipmentPlan array maps element by element into TradeShipmentPlan objects, and no
 * field is validated here.
 */
package com.sybelix.trading.datasource.network.models.traderequestSell

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkSellerTradeRequest(
    @Expose
    @SerializedName("quantity")
    val quantity: Int,
    @Expose
    @SerializedName("priceperunit")
    val priceperunit: Double,
    @Expose
    @SerializedName("shipmentPlan")
    val shipmentPlan: List<TradeShipmentPlan>,
    @Expose
    @SerializedName("measurementunit")
    val measurementunit: String,
    @Expose
    @SerializedName("fromTradeLeadId")
    val fromTradeLeadId: String,
    @Expose
    @SerializedName("toTradeLeadId")
    val toTradeLeadId: String,
    @Expose
    @SerializedName("direction")
    val direction: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("shipmentPlanStatus")
    val shipmentPlanStatus: String,
    @Expose
    @SerializedName("EMDAmount")
    val EMDAmount: Double,
    @Expose
    @SerializedName("fromCompanyName")
    val fromCompanyName: String,
    @Expose
    @SerializedName("toCompanyName")
    val toCompanyName: String,
    @Expose
    @SerializedName("isDraft")
    val isDraft: Boolean,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("_id")
    val _id: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val __v: Int
)
