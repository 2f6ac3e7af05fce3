/*
 * Gson model of one trade offer record: quantity, price per unit and its measurement unit, the
 * shipment schedule as ShipmentPlan entries, and the trade leads, users and companies at each end.
 * It also holds status fields, a draft flag and timestamps, and each property reads the JSON key
 * named in its SerializedName annotation.
 */
package com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkData(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("quantity")
    val quantity: Int,
    @Expose
    @SerializedName("priceperunit")
    val priceperunit: Int,
    @Expose
    @SerializedName("shipmentPlan")
    val shipmentPlan: List<ShipmentPlan>,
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
    @SerializedName("fromUserId")
    val fromUserId: String,
    @Expose
    @SerializedName("toUserId")
    val toUserId: String,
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
    val EMDAmount: Int,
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
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val __v: Int
)
