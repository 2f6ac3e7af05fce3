package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class BusinessData(
    @a
    @c("message")
    val message: String
)
