/*
 * Envelope Gson reads for an address reply: a Data from this package, plus message, status text
 * and a numeric statusCode.
 */
package com.sybelix.common.datasource.network.models.address

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AddressResponse(
    @SerializedName("data")
    @Expose
    val data: Data,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
