package com.sybelix.common.datasource.network.models.addAddress

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * The `data` property is written in backticks. This class is kept as-is like the other models.
 */
@Keep
data class AddAddressNetworkResponse(
    @a @c("data") val `data`: Data,
    @a @c("message") val message: String,
    @a @c("status") val status: String,
    @a @c("statusCode") val statusCode: Int
)
