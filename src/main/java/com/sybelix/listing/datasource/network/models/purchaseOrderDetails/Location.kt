package com.sybelix.listing.datasource.network.models.purchaseOrderDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Only district is nullable; every other field, including the numeric pincode, is declared
 * non-null, so the payload is expected to carry each of them.
 */
@Keep
data class Location(
    @a
    @c("addressLine1")
    val addressLine1: String,
    @a
    @c("addressLine2")
    val addressLine2: String,
    @a
    @c("district")
    val district: String?,
    @a
    @c("city")
    val city: String,
    @a
    @c("_id")
    val id: String,
    @a
    @c("label")
    val label: String,
    @a
    @c("landmark")
    val landmark: String,
    @a
    @c("pincode")
    val pincode: Int,
    @a
    @c("state")
    val state: String
)
