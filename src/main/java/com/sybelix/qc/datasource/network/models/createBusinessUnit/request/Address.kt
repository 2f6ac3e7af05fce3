/*
 * The address part of a create or update request. Every field is nullable, so callers may leave
 * any part unset.
 */
package com.sybelix.qc.datasource.network.models.createBusinessUnit.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are left out of the JSON. Pincode is sent as a number,
 * not a string.
 */
@Keep
data class Address(
    @Expose
    @SerializedName("addressLine2")
    val addressLine2: String?,
    @Expose
    @SerializedName("city")
    val city: String?,
    @Expose
    @SerializedName("label")
    val label: String?,
    @Expose
    @SerializedName("landmark")
    val landmark: String?,
    @Expose
    @SerializedName("addressLine1")
    val addressLine1: String?,
    @Expose
    @SerializedName("pincode")
    val pincode: Int?,
    @Expose
    @SerializedName("state")
    val state: String?,
    @Expose
    @SerializedName("district")
    val district: String?
)
