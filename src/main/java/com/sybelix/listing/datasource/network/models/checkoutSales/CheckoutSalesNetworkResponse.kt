/*
 * Wraps the top level of the checkout sales reply that Gson parses: the order Data plus a message
 * and a text and a numeric status.
 */
package com.sybelix.listing.datasource.network.models.checkoutSales

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CheckoutSalesNetworkResponse(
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
