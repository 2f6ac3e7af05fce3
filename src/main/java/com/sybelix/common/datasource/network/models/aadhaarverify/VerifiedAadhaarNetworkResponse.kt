/*
 * Response to the OTP confirmation: Gson fills status, message and statusCode, and parses the
 * "data" object into VerifiedNetworkData.
 */
package com.sybelix.common.datasource.network.models.aadhaarverify

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields without the constructor, so a missing statusCode stays 0.
 */
@Keep
data class VerifiedAadhaarNetworkResponse (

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
    val data: VerifiedNetworkData,
)
