/*
 * Gson-mapped model pairing a shipment id with an image string, sent as keys shipmentId and image.
 */
package com.sybelix.trading.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class InvoiceUploadRequest(
    @Expose
    @SerializedName("shipmentId")
    val shipmentId: String,
    @Expose
    @SerializedName("image")
    val image: String,
)
