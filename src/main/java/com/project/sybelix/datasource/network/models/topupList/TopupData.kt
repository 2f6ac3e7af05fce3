/*
 * Holds one top-up entry that Gson reads from JSON, binding each property to the key in its
 * SerializedName. It is the element type of the top-up list response.
 */
package com.project.sybelix.datasource.network.models.topupList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Price is text, but tax and subtotal are doubles. The description, both counts and all tax fields
 * are nullable.
 */
@Keep
data class TopupData(
    @Expose
    @SerializedName("_id")
    val _id: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("price")
    val price: String,
    @Expose
    @SerializedName("qcReportsCount")
    val qcReportsCount: Int?,
    @Expose
    @SerializedName("businessListingCount")
    val businessListingCount: Int?,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("gstAmount")
    val gstAmount: Double?,
    @Expose
    @SerializedName("subTotal")
    val subTotal: Double?,
    @Expose
    @SerializedName("gstPercentage")
    val gstPercentage: Double?
)
