package com.sybelix.common.datasource.network.models.aadhaarverify

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class VerifyAadhaarNetworkResponse(
    @a @c("status") val status: String,
    @a @c("message") val message: String,
    @a @c("statusCode") val statusCode: Int,
    @a @c("data") val data: VerifyNetworkData)
