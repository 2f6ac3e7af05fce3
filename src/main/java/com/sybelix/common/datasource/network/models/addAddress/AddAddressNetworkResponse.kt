/*
 * Maps the reply to an add-address request: a payload of type Data plus status, message and
 * numeric statusCode.
 */
package com.sybelix.common.datasource.network.models.addAddress

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson matches by key, not position, so this field order has no effect on parsing.
 */
@Keep
data class AddAddressNetworkResponse(
    @Expose @SerializedName("data") val `data`: Data,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
