/*
 * Describes an address that carries its id; it matches Address key for key, but defaultFlag and
 * _id are non-null here.
 */
package com.sybelix.common.datasource.network.models.addAddress

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without Kotlin's null checks, so a missing key can still leave a non-null
 * property null. The JSON key "pincode" feeds pinCode and must be a whole number.
 */
@Keep
data class AddresDetails(
    @Expose @SerializedName("label") val label: String,
    @Expose @SerializedName("district") val district: String?,
    @Expose @SerializedName("addressLine1") val addressLine1: String,
    @Expose @SerializedName("addressLine2") val addressLine2: String,
    @Expose @SerializedName("city") val city: String,
    @Expose @SerializedName("state") val state: String,
    @Expose @SerializedName("pincode") val pinCode: Int,
    @Expose @SerializedName("landmark") val landmark: String,
    @Expose @SerializedName("defaultFlag") val defaultFlag: Boolean,
    @Expose @SerializedName("_id") val _id: String
)
