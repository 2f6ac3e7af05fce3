/*
 * Gson model for the invoice PDF reply: a status envelope with message, status text and status
 * code around a nested Data that holds the invoicePdf string.
 */
package com.sybelix.trading.datasource.network.models.transactionlogs

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class InvoicePdfNetworkResponse(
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
    val statusCode: Int,
) {
    /**
     * The nesting maps the JSON path data.invoicePdf onto response.data.invoicePdf.
     */
    @Keep
    data class Data(
        @SerializedName("invoicePdf")
        @Expose
        val invoicePdf: String,
    )
}
