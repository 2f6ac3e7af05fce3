/*
 * Wraps the buyer negotiation form reply: Gson puts the payload into Data, next to the server's
 * message, its text status and its numeric status code.
 */
package com.sybelix.listing.datasource.network.models.buyerNegotiationForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson builds these classes without calling the constructor, so a key missing from the JSON can
 * leave a non-null property null at runtime.
 */
@Keep
data class BuyerNegotiationFormNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: Data,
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
