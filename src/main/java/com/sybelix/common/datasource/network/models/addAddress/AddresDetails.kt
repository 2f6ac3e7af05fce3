package com.sybelix.common.datasource.network.models.addAddress

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * defaultFlag and _id are non-null here, unlike in Address. district is the only nullable field.
 * pinCode is an Int under the key "pincode".
 */
@Keep
data class AddresDetails(
    @a @c("label") val label: String,
    @a @c("district") val district: String?,
    @a @c("addressLine1") val addressLine1: String,
    @a @c("addressLine2") val addressLine2: String,
    @a @c("city") val city: String,
    @a @c("state") val state: String,
    @a @c("pincode") val pinCode: Int,
    @a @c("landmark") val landmark: String,
    @a @c("defaultFlag") val defaultFlag: Boolean,
    @a @c("_id") val _id: String
)
