/*
 * Holds one postal address that Gson maps to and from JSON through each property's SerializedName
 * key.
 */
package com.sybelix.trading.datasource.network.models.torneto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves the field names Gson finds by reflection; only district is declared nullable, yet
 * Gson can still leave any absent key null.
 */
@Keep
data class MBillingNetworkAddress(
    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String,
    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String,
    @SerializedName("district")
    @Expose
    val district: String?,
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
    @SerializedName("_id")
    @Expose
    val _id: String
)
