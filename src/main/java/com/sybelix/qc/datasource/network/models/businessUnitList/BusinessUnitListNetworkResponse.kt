/*
 * Gson envelope for a list response whose data holds the common module's Data type, not this
 * package's filter Data, along with message, status and statusCode.
 */
package com.sybelix.qc.datasource.network.models.businessUnitList

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessUnitListNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: List<com.sybelix.common.datasource.network.models.businessUnitList.Data>,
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
