package com.sybelix.qc.datasource.network.models.buGetClientList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Field names come from the JSON keys in the string arguments, so renaming a property is safe but
 * changing a key string is not.
 */
@Keep
data class Address(
    @c("addressLine2")
    @a
    val addressLine2: String,
    @c("addressLine1")
    @a
    val addressLine1: String,
    @c("pincode")
    @a
    val pincode: Int
)
