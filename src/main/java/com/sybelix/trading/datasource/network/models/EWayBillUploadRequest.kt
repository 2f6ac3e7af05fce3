/*
 * Gson-mapped model carrying a shipment id and an image string under JSON keys shipmentId and
 * image.
 */
package com.sybelix.trading.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Same shape as InvoiceUploadRequest; only the class name differs.
 */
@Keep
data class EWayBillUploadRequest(
    @Expose
    @SerializedName("shipmentId")
    val shipmentId: String,
    @Expose
    @SerializedName("image")
    val image: String,
)
