/*
 * Holds the billing address that Gson writes into the subscription invoice request body, with each
 * property mapped to the JSON key named in its SerializedName annotation.
 */
package com.project.sybelix.datasource.network.models.subscriptionInvoice.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, so the Gson keys still match.
 * Only district may be null. Pincode is an Int, so it is sent as a JSON number.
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
