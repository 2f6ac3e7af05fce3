/*
 * Carries a GSTIN verification reply, which Gson fills from the JSON keys status, message,
 * statusCode and data.
 */
package com.sybelix.common.datasource.network.models.companyDetailsGstIn

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class GSTInVerifyNetworkResponse(
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int,
    @SerializedName("data")
    @Expose
    val data: Data
)
