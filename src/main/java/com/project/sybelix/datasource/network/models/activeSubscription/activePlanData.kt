/*
 * Holds the plan nested inside a subscription record: a name, a description, a price, its validity
 * in days, business listing and QC report counts, and an active flag.
 */
package com.project.sybelix.datasource.network.models.activeSubscription

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Price is typed as a String, so any arithmetic on it needs parsing first.
 */
@Keep
data class activePlanData(
    @Expose @SerializedName("_id") val _id: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("validityInDays") val validityInDays: Int,
    @Expose @SerializedName("price") val price: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("businessListingCount") val businessListingCount: Int,
    @Expose @SerializedName("qcReportsCount") val qcReportsCount: Int,
    @Expose @SerializedName("isActive") val isActive: Boolean
)
