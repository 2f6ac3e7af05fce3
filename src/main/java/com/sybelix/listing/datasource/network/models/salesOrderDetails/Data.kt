/*
 * Forms the payload of a sales order detail response. Gson reads the top-level order fields and
 * descends into BillingAddress, CartDetails and Location for the nested objects, matching keys by
 * SerializedName rather than by property name.
 */
package com.sybelix.listing.datasource.network.models.salesOrderDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "ID" maps to iD. Gson ignores Kotlin nullability, so a missing key leaves null in a
 * non-null field such as buyerName, and the failure shows only where that value is used.
 */
@Keep
data class Data(
    @Expose @SerializedName("billingAddress")
    val billingAddress: BillingAddress,
    @Expose @SerializedName("buyerName")
    val buyerName: String,
    @Expose @SerializedName("cartDetails")
    val cartDetails: CartDetails,
    @Expose @SerializedName("deliveryAddress")
    val deliveryAddress: String,
    @Expose @SerializedName("ID")
    val iD: String,
    @Expose @SerializedName("listingLocation")
    val listingLocation: String?,
    @Expose @SerializedName("orderDate")
    val orderDate: String,
    @Expose @SerializedName("status")
    val status: String,
    @Expose @SerializedName("totalAmount")
    val totalAmount: Double,
    @Expose @SerializedName("requestAcceptance")
    val requestAcceptance: Boolean,
    @Expose @SerializedName("emdPaymentDate")
    val emdPaymentDate: Boolean,
    @Expose @SerializedName("location")
    val location: Location
)
