/*
 * Holds a billing address in the shape Gson maps from the top-up JSON, with one field per key.
 */
package com.project.sybelix.datasource.network.models.topup

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "pincode" is read into pinCode as an Int, and district is the only field declared
 * nullable.
 */
@Keep
data class BillingAddress(
    @Expose
    @SerializedName("label")
    val label: String,
    @Expose
    @SerializedName("addressLine1")
    val addressLine1: String,
    @Expose
    @SerializedName("addressLine2")
    val addressLine2: String,
    @Expose
    @SerializedName("district")
    val district: String?,
    @Expose
    @SerializedName("city")
    val city: String,
    @Expose
    @SerializedName("state")
    val state: String,
    @Expose
    @SerializedName("pincode")
    val pinCode: Int,
    @Expose
    @SerializedName("landmark")
    val landmark: String
)
