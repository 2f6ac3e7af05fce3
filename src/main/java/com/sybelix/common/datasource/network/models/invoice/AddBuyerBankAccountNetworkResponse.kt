/*
 * Models a reply that carries only a message, a status string and a numeric status code, with no
 * data payload.
 */
package com.sybelix.common.datasource.network.models.invoice

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AddBuyerBankAccountNetworkResponse(
    @Expose
    @SerializedName("message") val message: String,
    @Expose
    @SerializedName("status") val status: String,
    @Expose
    @SerializedName("statusCode") val statusCode: Int
)
