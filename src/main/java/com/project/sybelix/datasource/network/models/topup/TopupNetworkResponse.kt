/*
 * Wraps a top-up reply for Gson: the payload under the data key as TopupData, plus message, a text
 * status and a numeric statusCode.
 */
package com.project.sybelix.datasource.network.models.topup

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TopupNetworkResponse(
    @Expose @SerializedName("data") val data: TopupData,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
