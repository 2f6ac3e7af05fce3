/*
 * Gson envelope for the subscription invoice reply: the invoice record sits under data, beside the
 * server's message, its textual status and its numeric statusCode.
 */
package com.project.sybelix.datasource.network.models.subscriptionInvoice.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionInvoiceNetworkResponse(
    @SerializedName("data")
    @Expose
    val `data`: Data,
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
