/*
 * Gson envelope for a sales order reply: one data object, message, status text and integer status
 * code.
 */
package com.sybelix.listing.datasource.network.models.salesOrderDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves the field names that Gson reflects over.
 */
@Keep
data class SalesOrderDetailsNetworkResponse(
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
