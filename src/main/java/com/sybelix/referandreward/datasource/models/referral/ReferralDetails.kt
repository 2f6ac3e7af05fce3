/*
 * Response envelope whose data key holds a single ReferralData object, beside status, message and
 * statusCode.
 */
package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The backticked name is still the plain identifier data, matching its key.
 */
@Keep
data class ReferralDetails(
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
    val `data`: ReferralData
)
