/*
 * Same status, message and statusCode envelope, but data is a list of ReferralDetailNetwork
 * records, so one response can carry several referral settings.
 */
package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A JSON array with no elements gives an empty list.
 */
@Keep
data class ReferralDetailsNetworkResponse(
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int,
    @SerializedName("data")
    @Expose
    val data: List<ReferralDetailNetwork>
)
