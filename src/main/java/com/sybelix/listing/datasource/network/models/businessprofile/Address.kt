/*
 * Holds a structured postal address nested inside BusinessData, with pincode read from a JSON
 * number into an Int.
 */
package com.sybelix.listing.datasource.network.models.businessprofile

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only district is declared nullable; the other Strings are non-null in Kotlin yet stay null when
 * Gson finds their key missing.
 */
@Keep
data class Address(
    @Expose @SerializedName("addressLine1") val addressLine1: String,
    @Expose @SerializedName("addressLine2") val addressLine2: String,
    @Expose @SerializedName("district") val district: String?,
    @Expose @SerializedName("city") val city: String,
    @Expose @SerializedName("label") val label: String,
    @Expose @SerializedName("landmark") val landmark: String,
    @Expose @SerializedName("pincode") val pincode: Int,
    @Expose @SerializedName("state") val state: String
)
