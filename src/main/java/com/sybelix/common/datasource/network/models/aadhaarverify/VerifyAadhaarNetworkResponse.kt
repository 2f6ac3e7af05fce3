/*
 * Holds the Gson-mapped reply to an Aadhaar verification call: status, message and numeric
 * statusCode around a VerifyNetworkData payload.
 */
package com.sybelix.common.datasource.network.models.aadhaarverify

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyAadhaarNetworkResponse(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("statusCode") val statusCode: Int,
    @Expose @SerializedName("data") val data: VerifyNetworkData)
