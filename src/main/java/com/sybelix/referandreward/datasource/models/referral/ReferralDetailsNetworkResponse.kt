package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Envelope whose data is a list of ReferralDetailNetwork entries; an empty list is representable.
 */
@Keep
data class ReferralDetailsNetworkResponse(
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
    val data: List<ReferralDetailNetwork>
)
