/*
 * Holds the billing address of a sales order, which Gson builds from the billingAddress object
 * nested inside Data.
 */
package com.sybelix.listing.datasource.network.models.salesOrderDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only district may be null; pincode is read as Int, so a non-numeric or out-of-range value makes
 * Gson throw.
 */
@Keep
data class BillingAddress(
    @Expose @SerializedName("addressLine1")
    val addressLine1: String,
    @Expose @SerializedName("addressLine2")
    val addressLine2: String,
    @Expose @SerializedName("city")
    val city: String,
    @Expose @SerializedName("pincode")
    val pincode: Int,
    @Expose @SerializedName("state")
    val state: String,
    @Expose @SerializedName("district")
    val district: String?,
)
