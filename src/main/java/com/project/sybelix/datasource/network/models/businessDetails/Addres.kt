package com.project.sybelix.datasource.network.models.businessDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Only district is nullable; every other field is expected in the response. Pincode is read as a
 * number, not text.
 */
@Keep
data class Addres(
    @a
    @c("addressLine2")
    val addressLine2: String,
    @a
    @c("city")
    val city: String,
    @a
    @c("district")
    val district: String?,
    @a
    @c("label")
    val label: String,
    @a
    @c("landmark")
    val landmark: String,
    @a
    @c("addressLine1")
    val addressLine1: String,
    @a
    @c("pincode")
    val pincode: Int,
    @a
    @c("state")
    val state: String
)
