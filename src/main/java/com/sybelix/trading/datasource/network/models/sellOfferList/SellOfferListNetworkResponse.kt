/*
 * Holds the sell-offer list reply as parsed from JSON. It pairs a list of pagination blocks with
 * the server's message, status text and numeric statusCode.
 */
package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SellOfferListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<SellOfferPaginationData>,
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
