/*
 * Holds one subscription record as Gson reads it from JSON, with each property bound to the exact
 * key in its SerializedName. Dates stay as raw strings and are not parsed here.
 */
package com.project.sybelix.datasource.network.models.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionData(
    @field:Expose @field:SerializedName("business")
    val business: String,
    @field:Expose @field:SerializedName("subscriptionPlan")
    val subscriptionPlan: String,
    @field:Expose @field:SerializedName("status")
    val status: String,
    @field:Expose @field:SerializedName("expiryDate")
    val expiryDate: String,
    @field:Expose @field:SerializedName("subscriptionCount")
    val subscriptionCount: Int,
    @field:Expose @field:SerializedName("subscriptionValidityInDays")
    val subscriptionValidityInDays: Int,
    @field:Expose @field:SerializedName("createdAt")
    val createdAt: String,
    @field:Expose @field:SerializedName("updatedAt")
    val updatedAt: String,
    @field:Expose @field:SerializedName("_id")
    val _id: String,
    @field:Expose @field:SerializedName("__v")
    val __v: Int
)
