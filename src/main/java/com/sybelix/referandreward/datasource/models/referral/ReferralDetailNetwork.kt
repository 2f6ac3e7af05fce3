/*
 * Holds one referral settings record as Gson reads it from JSON: a milestone with its flags,
 * points per referral, a conversion rate and three Boolean point switches.
 */
package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReferralDetailNetwork(
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("milestone")
    @Expose
    val milestone: Int,
    @SerializedName("milestoneFlags")
    @Expose
    val milestoneFlags: List<MilestoneFlag>,
    @SerializedName("pointPerRefer")
    @Expose
    val pointPerRefer: Int,
    @SerializedName("conversionRate")
    @Expose
    val conversionRate: Double,
    @SerializedName("registrationPointStatus")
    @Expose
    val registrationPointStatus: Boolean,
    @SerializedName("subscriptionPointStatus")
    @Expose
    val subscriptionPointStatus: Boolean,
    @SerializedName("listBusinessPointStatus")
    @Expose
    val listBusinessPointStatus: Boolean
)
