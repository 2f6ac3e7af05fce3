/*
 * Gson model of a billing address in purchase order details; pincode binds as a JSON number, and
 * district is the only field declared nullable.
 */
package com.sybelix.listing.datasource.network.models.purchaseOrderDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BillingAddress(
    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String,
    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String,
    @SerializedName("city")
    @Expose
    val city: String,
    @SerializedName("pincode")
    @Expose
    val pincode: Int,
    @SerializedName("state")
    @Expose
    val state: String,
    @SerializedName("district")
    @Expose
    val district: String?
)
