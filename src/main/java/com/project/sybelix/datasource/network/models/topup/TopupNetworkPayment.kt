/*
 * Holds one top-up payment record for Gson, each property read from and written to the JSON key
 * named in its SerializedName, so a Kotlin rename is harmless but a key change is not.
 */
package com.project.sybelix.datasource.network.models.topup

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 or ProGuard from stripping or renaming the fields Gson reaches by reflection;
 * Expose only matters if Gson excludes fields without it.
 */
@Keep
data class TopupNetworkPayment(
    @Expose @SerializedName("amount") val amount: Int,
    @Expose @SerializedName("paymentStatus")        val paymentStatus: String,
    @Expose @SerializedName("invoiceId")            val invoiceId: String,
    @Expose @SerializedName("topupPlanId") val topupPlanId: String,
    @Expose @SerializedName("qcReportsCount") val qcReportsCount: Int,
    @Expose @SerializedName("businessListingCount") val businessListingCount: Int,
    @Expose @SerializedName("paymentSubscriptionId") val paymentSubscriptionId: String,
    @Expose @SerializedName("businessId")   val businessId: String,
    @Expose @SerializedName("createdAt") val createdAt: String,
    @Expose @SerializedName("isActive") val isActive: Boolean,
    @Expose @SerializedName("isDeleted") val isDeleted: Boolean,
    @Expose @SerializedName("_id") val _id: String,
    @Expose @SerializedName("updatedAt") val updatedAt: String,
    @Expose @SerializedName("__v") val __v: Int
)
