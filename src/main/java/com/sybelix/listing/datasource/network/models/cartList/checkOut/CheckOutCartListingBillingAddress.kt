/*
 * Carries the billing address nested inside a checkout request, which Gson writes to JSON under
 * the keys named in each SerializedName.
 */
package com.sybelix.listing.datasource.network.models.cartList.checkOut

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only district may be null, and pincode is sent as a JSON number rather than text.
 */
@Keep
data class CheckOutCartListingBillingAddress(
    @Expose
    @SerializedName("addressLine1")
    val addressLine1: String,
    @Expose
    @SerializedName("addressLine2")
    val addressLine2: String,
    @Expose
    @SerializedName("city")
    val city: String,
    @Expose
    @SerializedName("pincode")
    val pincode: Int,
    @Expose
    @SerializedName("state")
    val state: String,
    @Expose
    @SerializedName("district")
    val district: String?,
)
