package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import qe.a
import qe.c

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
