/*
 * Wraps the Data payload with the top-level message, status and statusCode that Gson reads from
 * the response JSON.
 */
package com.sybelix.listing.datasource.network.models.emdInvoiceGenerate.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking, like Data.
 */
@Keep
data class EmdInvoiceNetworkResponse(
    @SerializedName("data") @Expose val data: Data,
    @SerializedName("message") @Expose val message: String,
    @SerializedName("status") @Expose val status: String,
    @SerializedName("statusCode") @Expose val statusCode: Int
)
