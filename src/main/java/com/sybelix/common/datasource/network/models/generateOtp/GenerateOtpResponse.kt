/*
 * Models a response envelope: the nested Data object plus message, status and a numeric
 * statusCode.
 */
package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The status field here is separate from the Status field inside Data.
 */
@Keep
data class GenerateOtpResponse(
    @Expose
    @SerializedName("data")
    val `data`: Data,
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
