/*
 * Describes one subscription plan as Gson reads it from the subscription list reply, with its id,
 * name, price breakdown, validity in days and the counts it includes.
 */
package com.project.sybelix.datasource.network.models.subscriptionList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @Expose
    @SerializedName("count")
    val count: Int,
    @Expose
    @SerializedName("description")
    val description: String?,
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
    @SerializedName("price")
    val price: Double,
    @Expose
    @SerializedName("validityInDays")
    val validityInDays: Int,
    @Expose
    @SerializedName("qcReportsCount")
    val qcReportsCount: Int,
    @Expose
    @SerializedName("businessListingCount")
    val businessListingCount: Int,
    @Expose
    @SerializedName("gstAmount")
    val gstAmount: Double,
    @Expose
    @SerializedName("subTotal")
    val subTotal: Double,
    @Expose
    @SerializedName("gstPercentage")
    val gstPercentage: Double
)
