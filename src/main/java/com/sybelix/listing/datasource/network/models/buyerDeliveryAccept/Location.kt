/*
 * Describes a delivery address from JSON, with address lines, landmark, city, state, pincode and a
 * label, each identified by its own _id.
 */
package com.sybelix.listing.datasource.network.models.buyerDeliveryAccept

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only district is declared nullable; pincode is an Int, so it keeps no leading zeros.
 */
@Keep
data class Location(
    @Expose
    @SerializedName("addressLine1") val addressLine1: String,
    @Expose
    @SerializedName("addressLine2") val addressLine2: String,
    @Expose
    @SerializedName("district") val district: String?,
    @Expose
    @SerializedName("city") val city: String,
    @Expose
    @SerializedName("_id") val id: String,
    @Expose
    @SerializedName("label") val label: String,
    @Expose
    @SerializedName("landmark") val landmark: String,
    @Expose
    @SerializedName("pincode") val pincode: Int,
    @Expose
    @SerializedName("state") val state: String
)
