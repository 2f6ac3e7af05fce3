/*
 * Wraps the district list response: Gson decodes the "data" array into DistrictListNetworkData
 * items, alongside the message, status and statusCode fields.
 */
package com.sybelix.trading.datasource.network.models.marketFilter.district

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DistrictListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<DistrictListNetworkData>,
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
