package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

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
