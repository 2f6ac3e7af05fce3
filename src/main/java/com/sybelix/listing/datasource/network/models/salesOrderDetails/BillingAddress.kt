package com.sybelix.listing.datasource.network.models.salesOrderDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Field names must match the JSON keys given in the annotations; pincode is numeric, and only
 * district may be null.
 */
@Keep
data class BillingAddress(
    @a @c("addressLine1")
    val addressLine1: String,
    @a @c("addressLine2")
    val addressLine2: String,
    @a @c("city")
    val city: String,
    @a @c("pincode")
    val pincode: Int,
    @a @c("state")
    val state: String,
    @a @c("district")
    val district: String?,
)
