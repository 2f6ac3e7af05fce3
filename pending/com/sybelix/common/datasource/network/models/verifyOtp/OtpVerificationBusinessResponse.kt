package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * Same envelope as OtpVerificationResponse, but data carries only a message instead of tokens.
 */
@Keep
data class OtpVerificationBusinessResponse(
    @a
    @c("data")
    val `data`: BusinessData,
    @a
    @c("message")
    val message: String,
    @a
    @c("status")
    val status: String,
    @a
    @c("statusCode")
    val statusCode: Int
)
