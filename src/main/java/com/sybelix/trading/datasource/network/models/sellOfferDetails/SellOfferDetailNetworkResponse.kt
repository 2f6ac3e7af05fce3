package com.sybelix.trading.datasource.network.models.sellOfferDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sybelix.trading.datasource.network.models.sellOfferList.SellOfferListNetworkData

/**
 * Response of selloffer/get: one sell offer in the data, message, status and statusCode envelope.
 */
@Keep
data class SellOfferDetailNetworkResponse(
    @Expose @SerializedName("data") val data: SellOfferListNetworkData?,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
