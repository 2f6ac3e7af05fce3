package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import qe.a
import qe.c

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
