package com.sybelix.common.datasource.network.models.businessUnitList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Only district may be null here. pincode is an Int, so any leading zero is not kept.
 */
@Keep
data class Address(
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
