/*
 * Gson model for the plan object inside a renew-status reply. Each property is filled from the
 * JSON key named in its @SerializedName, and @Keep stops code shrinking from removing or renaming
 * the class that Gson reads by reflection.
 */
package com.project.sybelix.datasource.network.models.renewStatus

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nullable properties allow keys that are absent or null. Gson sets fields by reflection, so a
 * missing key can still leave a non-null property such as id or name null at runtime.
 */
@Keep
data class CurrentPlan(
    @Expose
    @SerializedName("businessListingCount")
    val businessListingCount: Int?,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("gstAmount")
    val gstAmount: Double?,
    @Expose
    @SerializedName("gstPercentage")
    val gstPercentage: Double?,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("planType")
    val planType: String,
    @Expose
    @SerializedName("price")
    val price: Double?,
    @Expose
    @SerializedName("qcReportsCount")
    val qcReportsCount: Int?,
    @Expose
    @SerializedName("subTotal")
    val subTotal: Double?,
    @Expose
    @SerializedName("validityInDays")
    val validityInDays: Int?
)
