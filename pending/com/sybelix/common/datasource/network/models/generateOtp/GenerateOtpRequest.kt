package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * The sole body field is sent under key "mobile"; renaming the property leaves the wire key
 * unchanged.
 */
@Keep
data class GenerateOtpRequest(
    @a
    @c("mobile")
    val mobile: String
)
