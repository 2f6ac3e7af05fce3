/*
 * Models an invoice reply for Gson to read: the status, statusCode and message fields sit beside a
 * nested Data object that holds the invoicePdf string.
 */
package com.project.sybelix.business.domain.model.transactionList.transactionDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvoiceResponse(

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
    val statusCode: Int,

    ) {
    /**
     * Filled from the JSON object under the key data.
     */
    data class Data(

        @Expose
        @SerializedName("invoicePdf")
        val invoicePdf: String
    )
}
