/*
 * Gson model of the trade request the server returns after a cancel, with a nested list of
 * ShipmentPlan entries; timestamps stay as unparsed strings. Several JSON keys such as _id,
 * EMDAmount and __v are mapped onto differently named Kotlin properties.
 */
package com.sybelix.trading.datasource.network.models.tradeRequest.cancel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string must match the server key exactly, so renaming a property keeps
 * parsing intact but editing an annotation value does not. Expose only matters when the Gson
 * instance excludes fields that lack it.
 */
@Keep
data class NetworkData(
    @Expose @SerializedName("_id") val id: String,
    @Expose @SerializedName("quantity") val quantity: Int,
    @Expose @SerializedName("priceperunit") val priceperunit: Double,
    @Expose @SerializedName("shipmentPlan") val shipmentPlan: List<ShipmentPlan>,
    @Expose @SerializedName("measurementunit") val measurementunit: String,
    @Expose @SerializedName("fromTradeLeadId") val fromTradeLeadId: String,
    @Expose @SerializedName("toTradeLeadId") val toTradeLeadId: String,
    @Expose @SerializedName("direction") val direction: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("shipmentPlanStatus") val shipmentPlanStatus: String,
    @Expose @SerializedName("EMDAmount") val eMDAmount: Double,
    @Expose @SerializedName("fromCompanyName") val fromCompanyName: String,
    @Expose @SerializedName("toCompanyName") val toCompanyName: String,
    @Expose @SerializedName("isDraft") val isDraft: Boolean,
    @Expose @SerializedName("isDeleted") val isDeleted: Boolean,
    @Expose @SerializedName("createdAt") val createdAt: String,
    @Expose @SerializedName("updatedAt") val updatedAt: String,
    @Expose @SerializedName("__v") val v: Int
)
