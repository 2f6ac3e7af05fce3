package com.sybelix.listing.datasource.network.models.salesOrderDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * The payload key _id maps to id. Unlike BillingAddress, this type also carries label and
 * landmark, and only district is nullable.
 */
@Keep
data class Location(
    @a @c("addressLine1")
    val addressLine1: String,
    @a @c("addressLine2")
    val addressLine2: String,
    @a @c("district")
    val district: String?,
    @a @c("city")
    val city: String,
    @a @c("_id")
    val id: String,
    @a @c("label")
    val label: String,
    @a @c("landmark")
    val landmark: String,
    @a @c("pincode")
    val pincode: Int,
    @a @c("state")
    val state: String
)
