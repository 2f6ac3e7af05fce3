package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class Data(
    @a
    @c("Details")
    val Details: String,
    @a
    @c("Status")
    val Status: String
)
