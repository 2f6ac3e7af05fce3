/*
 * Gson model of the billing address inside seller EMD details data.
 */
package com.sybelix.listing.datasource.network.models.sellerEMDDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so absent keys can still yield null here; only district is
 * declared nullable, and pincode arrives as a JSON number.
 */
@Keep
data class BillingAddress(
    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String,
    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String,
    @SerializedName("city")
    @Expose
    val city: String,
    @SerializedName("pincode")
    @Expose
    val pincode: Int,
    @SerializedName("state")
    @Expose
    val state: String,
    @SerializedName("district")
    @Expose
    val district: String?,
)
