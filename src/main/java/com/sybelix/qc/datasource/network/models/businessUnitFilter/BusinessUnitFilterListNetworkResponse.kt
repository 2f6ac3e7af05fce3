/*
 * Gson model of a response envelope: a list of this package's Data entries, plus a message, a
 * status string and a numeric statusCode.
 */
package com.sybelix.qc.datasource.network.models.businessUnitFilter

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessUnitFilterListNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: List<com.sybelix.qc.datasource.network.models.businessUnitFilter.Data>,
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
