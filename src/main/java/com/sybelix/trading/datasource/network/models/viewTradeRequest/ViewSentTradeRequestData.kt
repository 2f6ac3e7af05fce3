/*
 * Gson model for one sent trade request as the server returns it, with each property bound to its
 * JSON key by @SerializedName. @Expose only takes effect when Gson is built to skip unannotated
 * fields, and here every property carries it. toTradeLeadId is parsed as a nested
 * ToTradeLeadIdData object and is a var, so it can be replaced after parsing. fromTradeLeadId is
 * only a String, and shipmentPlan reuses Records.ShipmentPlan.
 */
package com.sybelix.trading.datasource.network.models.viewTradeRequest

import androidx.annotation.Keep

import com.sybelix.trading.datasource.network.models.bidDetails.Records

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ViewSentTradeRequestData(

    @Expose
    @SerializedName("_id")
    val _id: String,

    @Expose
    @SerializedName("uniqueId")
    val uniqueId: String,

    @Expose
    @SerializedName("quantity")
    val quantity: Int,

    @Expose
    @SerializedName("totalPrice")
    val totalPrice: Double,

    @Expose
    @SerializedName("priceperunit")
    val priceperunit: Double,

    @Expose
    @SerializedName("shipmentPlan")
    val shipmentPlan: List<Records.ShipmentPlan>?,

    @Expose
    @SerializedName("measurementunit")
    val measurementunit: String,

    @Expose
    @SerializedName("toTradeLeadId")
    var toTradeLeadId: ToTradeLeadIdData,

    @Expose
    @SerializedName("fromTradeLeadId")
    val fromTradeLeadId: String,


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
    @SerializedName("fromCompanyName")
    val fromCompanyName: String,

    @Expose
    @SerializedName("toCompanyName")
    val toCompanyName: String,

    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,

    @Expose
    @SerializedName("createdAt")
    val createdAt: String,

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,

    @Expose
    @SerializedName("__v")
    val __v: Int,

    @Expose
    @SerializedName("type")
    val type: String,
)
