/*
 * Parses an OTP verification reply whose data block holds the tokens; Gson matches each property
 * to the JSON key in its @SerializedName.
 */
package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class OtpVerificationResponse(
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
