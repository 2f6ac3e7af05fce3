/*
 * Wraps the server's reply to a variant list request, pairing the records with a message, a text
 * status and a numeric statusCode.
 */
package com.sybelix.trading.datasource.network.models.commodityVariant

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each element of data is parsed with the CommodityVariantListNetworkData mapping.
 */
@Keep
data class CommodityVariantListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<CommodityVariantListNetworkData>,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
