/*
 * Models the billing address nested inside a top-up invoice response, which Gson maps from the
 * JSON keys named in each annotation.
 */
package com.project.sybelix.datasource.network.models.topupInvoice.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only district is declared nullable, and Keep preserves the field names that Gson reads by
 * reflection.
 */
@Keep
data class BillingAddress(
    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String,
    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String,
    @SerializedName("district")
    @Expose
    val district: String?,
    @SerializedName("city")
    @Expose
    val city: String,
    @SerializedName("pincode")
    @Expose
    val pincode: Int,
    @SerializedName("state")
    @Expose
    val state: String
)
