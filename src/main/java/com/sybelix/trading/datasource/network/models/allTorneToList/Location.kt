/*
 * Holds an address that Gson reads from JSON; beyond BillingAddress's fields it adds district,
 * typed nullable so a null value is expected, and an _id string.
 */
package com.sybelix.trading.datasource.network.models.allTorneToList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the properties Gson matches to keys.
 */
@Keep
data class Location(
    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String,
    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String,
    @SerializedName("area")
    @Expose
    val area: String,
    @SerializedName("district")
    @Expose
    val district: String?,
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
