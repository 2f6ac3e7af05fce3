package com.project.sybelix.datasource.network.models.topupInvoice.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Each field is bound to the JSON key given in its string annotation, so renaming a property is
 * safe but changing a key string breaks parsing. Only district is nullable.
 */
@Keep
data class BillingAddress(
    @c("addressLine1")
    @a
    val addressLine1: String,
    @c("addressLine2")
    @a
    val addressLine2: String,
    @c("district")
    @a
    val district: String?,
    @c("city")
    @a
    val city: String,
    @c("pincode")
    @a
    val pincode: Int,
    @c("state")
    @a
    val state: String
)
