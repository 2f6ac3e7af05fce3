/*
 * Wraps the OrderData list of a network reply together with its message, status text and numeric
 * status code.
 */
package com.sybelix.listing.datasource.network.models.ordersList

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class OrderListNetworkResponse(

    @SerializedName("data") @Expose val data: List<OrderData>,
    @SerializedName("message") @Expose val message: String,
    @SerializedName("status") @Expose val status: String,
    @SerializedName("statusCode") @Expose val statusCode: Int
)
