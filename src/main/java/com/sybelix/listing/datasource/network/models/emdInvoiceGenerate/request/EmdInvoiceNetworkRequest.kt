/*
 * Request body for generating an EMD invoice. It names the business and the listing execution, and
 * carries the EMD percentage as a Float and the total amount as a Double.
 */
package com.sybelix.listing.datasource.network.models.emdInvoiceGenerate.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson writes each field under its SerializedName key, so renaming a Kotlin property does not
 * change the JSON sent.
 */
@Keep
data class EmdInvoiceNetworkRequest(
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("emdPercentage")
    val emdPercentage: Float,
    @Expose
    @SerializedName("listingExecutionId")
    val listingExecutionId: String,
    @Expose
    @SerializedName("totalAmount")
    val totalAmount: Double
)
