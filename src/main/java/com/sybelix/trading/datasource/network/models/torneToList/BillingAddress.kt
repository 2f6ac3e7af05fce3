/*
 * Holds a postal address that Gson maps to and from JSON, one property per same-named key. Pincode
 * must be a JSON number, and district is the one property declared nullable.
 */
package com.sybelix.trading.datasource.network.models.torneToList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BillingAddress (
    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String,
    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String,
    @SerializedName("area")
    @Expose
    val area: String,
    @SerializedName("city")
    @Expose
    val city: String,
    @SerializedName("state")
    @Expose
    val state: String,
    @SerializedName("pincode")
    @Expose
    val pincode: Int,
    @SerializedName("landmark")
    @Expose
    val landmark: String,
    @SerializedName("district")
    @Expose
    val district: String?
)
