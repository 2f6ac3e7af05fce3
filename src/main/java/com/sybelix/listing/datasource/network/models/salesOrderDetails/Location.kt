/*
 * Describes a saved location attached to an order, which Gson decodes from the location object
 * inside Data.
 */
package com.sybelix.listing.datasource.network.models.salesOrderDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The identifier comes from the JSON key "_id". Only district may be null, and pincode must be an
 * integer that fits in Int.
 */
@Keep
data class Location(
    @Expose @SerializedName("addressLine1")
    val addressLine1: String,
    @Expose @SerializedName("addressLine2")
    val addressLine2: String,
    @Expose @SerializedName("district")
    val district: String?,
    @Expose @SerializedName("city")
    val city: String,
    @Expose @SerializedName("_id")
    val id: String,
    @Expose @SerializedName("label")
    val label: String,
    @Expose @SerializedName("landmark")
    val landmark: String,
    @Expose @SerializedName("pincode")
    val pincode: Int,
    @Expose @SerializedName("state")
    val state: String
)
