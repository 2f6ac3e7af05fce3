package com.sybelix.common.datasource.network.models.addAddress

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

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
