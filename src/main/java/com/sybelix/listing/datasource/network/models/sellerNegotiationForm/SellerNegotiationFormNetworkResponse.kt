/*
 * Top-level envelope that Gson parses a seller negotiation form reply into: the data payload sits
 * beside a message, a string status and a numeric statusCode.
 */
package com.sybelix.listing.datasource.network.models.sellerNegotiationForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SellerNegotiationFormNetworkResponse(
    @SerializedName("data")
    @Expose
    val data: Data,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
