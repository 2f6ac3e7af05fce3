/*
 * Forms the JSON body of an OTP check: mobile number and entered code with session id, device and
 * language details.
 */
package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case and camelCase per field; the UUID property is sent as deviceId.
 */
@Keep
data class OtpVerifyNetworkRequest(
        @Expose
        @SerializedName("mobile")
        val mobile: String,
        @Expose
        @SerializedName("otp_input")
        val otpInput: String,
        @Expose
        @SerializedName("session_id")
        val sessionId: String,
        @Expose
        @SerializedName("fcmToken")
        val fcmToken: String?,
        @Expose
        @SerializedName("language")
        val language: String,
        @Expose
        @SerializedName("deviceId")
        val UUID: String
)
