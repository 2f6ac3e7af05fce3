package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Envelope whose data holds the token pair; statusCode is an Int, separate from the status string.
 */
@Keep
data class OtpVerificationResponse(
    @a
    @c("data")
    val `data`: Data,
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
