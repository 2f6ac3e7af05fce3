/*
 * Request body for creating a seller trade request: quantity, per-unit price, measurement unit and
 * a shipment plan list, naming the source and target trade lead and company and a business id.
 */
package com.sybelix.trading.datasource.network.models.traderequestSell

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson uses the annotated key strings, so these must match the server even if the Kotlin names
 * change.
 */
@Keep
data class CreateSellerTradeRequestNetwork(
    @SerializedName("quantity")
    @Expose
    val quantity: Int,

    @SerializedName("priceperunit")
    @Expose
    val priceperunit: Double,

    @SerializedName("shipmentPlan")
    @Expose
    val shipmentPlan: List<TradeShipmentPlan>,

    @SerializedName("measurementunit")
    @Expose
    val measurementunit: String,

    @SerializedName("fromTradeLeadId")
    @Expose
    val fromTradeLeadId: String,

    @SerializedName("toTradeLeadId")
    @Expose
    val toTradeLeadId: String,

    @SerializedName("businessId")
    @Expose
    val businessId: String,

    @SerializedName("fromCompanyName")
    @Expose
    val fromCompanyName: String,

    @SerializedName("toCompanyName")
    @Expose
    val toCompanyName: String
)
