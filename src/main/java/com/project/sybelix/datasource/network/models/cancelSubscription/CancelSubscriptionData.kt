/*
 * Holds the subscription record returned inside a cancel-subscription reply, with each property
 * mapped by @SerializedName to the JSON key of the same spelling, including the underscored _id
 * and __v keys. Dates such as expiryDate, createdAt and updatedAt stay raw strings, so any parsing
 * falls to the caller.
 */
package com.project.sybelix.datasource.network.models.cancelSubscription

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CancelSubscriptionData(
    @Expose @SerializedName("_id")
    val _id: String,
    @Expose @SerializedName("business")
    val business: String,
    @Expose @SerializedName("subscriptionPlan")
    val subscriptionPlan: String,
    @Expose @SerializedName("status")
    val status: String,
    @Expose @SerializedName("expiryDate")
    val expiryDate: String,
    @Expose @SerializedName("subscriptionCount")
    val subscriptionCount: Int,
    @Expose @SerializedName("qcReportsRemainingCount")
    val qcReportsRemainingCount: Int,
    @Expose @SerializedName("businessListingRemainingCount")
    val businessListingRemainingCount: Int,
    @Expose @SerializedName("subscriptionValidityInDays")
    val subscriptionValidityInDays: Int,
    @Expose @SerializedName("subscriptionAmount")
    val subscriptionAmount: Int,
    @Expose @SerializedName("createdAt")
    val createdAt: String,
    @Expose @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose @SerializedName("__v")
    val __v: Int
)
