package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Both tokens are non-null and refreshTokenExpireTime is a Long, so a response lacking them breaks
 * Kotlin's null guarantees.
 */
@Keep
data class Data(
    @a
    @c("accessToken")
    val accessToken: String,
    @a
    @c("refreshToken")
    val refreshToken: String,
    @a
    @c("refreshTokenExpireTime")
    val refreshTokenExpireTime: Long
)
