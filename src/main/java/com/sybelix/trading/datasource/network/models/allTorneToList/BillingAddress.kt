/*
 * Holds a billing address that Gson reads from JSON, filling each property from the key named in
 * its annotation; BillingDetails nests one.
 */
package com.sybelix.trading.datasource.network.models.allTorneToList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the properties Gson reflects on.
 */
@Keep
data class BillingAddress(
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
    val landmark: String
)
