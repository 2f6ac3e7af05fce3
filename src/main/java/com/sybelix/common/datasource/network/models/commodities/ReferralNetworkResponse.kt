/*
 * Models the reply envelope for a referral request, with status text, a numeric status code and a
 * message, and with the verified flag nested under data.
 */
package com.sybelix.common.datasource.network.models.commodities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReferralNetworkResponse(
    @SerializedName("data")
    @Expose
    val data: ReferralData,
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
