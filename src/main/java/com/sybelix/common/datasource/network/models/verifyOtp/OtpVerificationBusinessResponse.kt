/*
 * Parses the business form of an OTP verification reply; it shares the envelope of
 * OtpVerificationResponse, but its data is a BusinessData message, not tokens.
 */
package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class OtpVerificationBusinessResponse(
    @Expose
    @SerializedName("data")
    val `data`: BusinessData,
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
