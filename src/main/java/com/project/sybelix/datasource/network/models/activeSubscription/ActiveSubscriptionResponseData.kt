/*
 * Describes one subscription record: its id, business reference, status, an expiry date and
 * timestamps kept as strings, the nested plan, and counters for QC reports and business listings,
 * each with a remaining and a total count.
 */
package com.project.sybelix.datasource.network.models.activeSubscription

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 from stripping or renaming this class, since Gson fills its fields by reflection
 * under the SerializedName keys. subscriptionPlan is the only nullable field here, so it needs a
 * null check before use.
 */
@Keep
data class ActiveSubscriptionResponseData(
    @Expose @SerializedName("_id") val _id: String,
    @Expose @SerializedName("business") val business: String,
    @Expose @SerializedName("subscriptionPlan") val subscriptionPlan: activePlanData?,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("expiryDate") val expiryDate: String,
    @Expose @SerializedName("subscriptionCount") val subscriptionCount: Int,
    @Expose @SerializedName("qcReportsRemainingCount") val qcReportsRemainingCount: Int,
    @Expose @SerializedName("businessListingRemainingCount") val businessListingRemainingCount: Int,
    @Expose @SerializedName("qcReportsTotalCount") val qcReportsTotalCount: Int,
    @Expose @SerializedName("businessListingTotalCount") val businessListingTotalCount: Int,
    @Expose @SerializedName("subscriptionValidityInDays") val subscriptionValidityInDays: Int,
    @Expose @SerializedName("createdAt") val createdAt: String,
    @Expose @SerializedName("updatedAt") val updatedAt: String,
    @Expose @SerializedName("__v") val __v: Int,
    @Expose @SerializedName("isRenewed") val isRenewed: Boolean
)
