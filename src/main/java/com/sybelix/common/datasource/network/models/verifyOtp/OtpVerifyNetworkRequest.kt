package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * fcmToken is the only nullable field, so a request can be built before a token exists; property
 * UUID pairs with key "deviceId".
 */
@Keep
data class OtpVerifyNetworkRequest(
        @a
        @c("mobile")
        val mobile: String,
        @a
        @c("otp_input")
        val otpInput: String,
        @a
        @c("session_id")
        val sessionId: String,
        @a
        @c("fcmToken")
        val fcmToken: String?,
        @a
        @c("language")
        val language: String,
        @a
        @c("deviceId")
        val UUID: String
)
