/*
 * Top-level body Gson builds for the business unit list call, carrying status, numeric statusCode
 * and message alongside the list of Data entries.
 */
package com.sybelix.common.datasource.network.models.businessUnitList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessUnitListNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: List<Data>,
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
