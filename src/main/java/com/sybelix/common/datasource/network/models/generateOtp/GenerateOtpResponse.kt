package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Nested Data object under "data"; statusCode is a non-null Int, so a missing value reads as zero.
 */
@Keep
data class GenerateOtpResponse(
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
