package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Wire model for one referral configuration entry, keyed by the JSON names given in each
 * annotation. Kept so field names survive shrinking and still match the response keys.
 */
@Keep
data class ReferralDetailNetwork(
    @c("_id")
    @a
    val id: String,
    @c("milestone")
    @a
    val milestone: Int,
    @c("milestoneFlags")
    @a
    val milestoneFlags: List<MilestoneFlag>,
    @c("pointPerRefer")
    @a
    val pointPerRefer: Int,
    @c("conversionRate")
    @a
    val conversionRate: Double,
    @c("registrationPointStatus")
    @a
    val registrationPointStatus: Boolean,
    @c("subscriptionPointStatus")
    @a
    val subscriptionPointStatus: Boolean,
    @c("listBusinessPointStatus")
    @a
    val listBusinessPointStatus: Boolean
)
