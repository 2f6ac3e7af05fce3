/*
 * Wraps the order details payload under the "data" key, together with the server's message, a text
 * status and a numeric statusCode.
 */
package com.sybelix.listing.datasource.network.models.purchaseOrderDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseOrderDetailsNetworkResponse(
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
