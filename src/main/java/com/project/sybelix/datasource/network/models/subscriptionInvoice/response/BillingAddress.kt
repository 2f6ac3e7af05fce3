/*
 * Has the same keys and nullability as the request-package BillingAddress, but this copy sits in
 * the response package for reading invoice responses.
 */
package com.project.sybelix.datasource.network.models.subscriptionInvoice.response

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If a key is missing from the JSON, its property is left null or zero despite a non-null type.
 * Gson fills fields reflectively rather than through this constructor.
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
