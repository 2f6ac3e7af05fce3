/*
 * Describes the structured address nested in an order's data, parsed by Gson from the JSON keys
 * named in each @SerializedName.
 */
package com.sybelix.listing.datasource.network.models.purchaseOrderDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" maps to id, and pincode is read from a JSON number into an Int. District is
 * the only field declared nullable.
 */
@Keep
data class Location(
    @Expose
    @SerializedName("addressLine1")
    val addressLine1: String,
    @Expose
    @SerializedName("addressLine2")
    val addressLine2: String,
    @Expose
    @SerializedName("district")
    val district: String?,
    @Expose
    @SerializedName("city")
    val city: String,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("label")
    val label: String,
    @Expose
    @SerializedName("landmark")
    val landmark: String,
    @Expose
    @SerializedName("pincode")
    val pincode: Int,
    @Expose
    @SerializedName("state")
    val state: String
)
