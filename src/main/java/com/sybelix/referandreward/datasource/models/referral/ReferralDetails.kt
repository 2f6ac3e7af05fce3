package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Envelope whose data holds a single ReferralData object, unlike the list-based network response.
 */
@Keep
data class ReferralDetails(
    @c("status")
    @a
    val status: String,
    @c("message")
    @a
    val message: String,
    @c("statusCode")
    @a
    val statusCode: Int,
    @c("data")
    @a
    val `data`: ReferralData
)
