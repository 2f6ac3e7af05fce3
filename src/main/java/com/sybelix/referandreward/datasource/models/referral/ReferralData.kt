/*
 * Gson model for a user's referral account: earned, remaining and redeemed point totals,
 * referred-user count, referral code, status flags, and server timestamps kept as strings.
 */
package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys are spelled differently from their properties, such as reedemedPoints; the
 * SerializedName strings must match the JSON exactly, while the Kotlin names can change freely.
 */
@Keep
data class ReferralData(
    @Expose @SerializedName("totalEarnPoints") val totalEarnPoints: Int,
    @Expose @SerializedName("remainingPoints") val remainingPoints: Int,
    @Expose @SerializedName("reedemedPoints") val redeemedPoints: Int,
    @Expose @SerializedName("referedUserCount") val referredUserCount: Int,
    @Expose @SerializedName("referalCode") val referralCode: String,
    @Expose @SerializedName("user") val user: String,
    @Expose @SerializedName("isActive") val isActive: Boolean,
    @Expose @SerializedName("isRedeemEligble") val isRedeemEligible: Boolean,
    @Expose @SerializedName("isBlocked") val isBlocked: Boolean,
    @Expose @SerializedName("_id") val id: String,
    @Expose @SerializedName("createdAt") val createdAt: String,
    @Expose @SerializedName("updatedAt") val updatedAt: String,
    @Expose @SerializedName("__v") val v: Int
)
