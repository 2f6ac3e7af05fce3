package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import qe.a
import qe.c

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
