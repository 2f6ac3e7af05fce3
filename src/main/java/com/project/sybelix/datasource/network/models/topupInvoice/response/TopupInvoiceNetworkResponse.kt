/*
 * Wraps a top-up invoice reply: the Data payload plus the server's message, status text and
 * numeric status code, all filled by Gson.
 */
package com.project.sybelix.datasource.network.models.topupInvoice.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TopupInvoiceNetworkResponse(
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
