/*
 * Wraps the server's reply to a sell-offer change, pairing the data payload of type mData with a
 * message, a status text and a numeric statusCode.
 */
package com.sybelix.trading.datasource.network.models.selloffer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ModifySellOfferNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: mData,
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
