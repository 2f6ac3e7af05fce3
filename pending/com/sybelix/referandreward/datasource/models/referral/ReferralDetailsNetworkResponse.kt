package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import qe.a
import qe.c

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
