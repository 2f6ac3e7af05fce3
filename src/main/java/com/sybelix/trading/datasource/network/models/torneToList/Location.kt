/*
 * Holds one address decoded by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.sybelix.trading.datasource.network.models.torneToList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from renaming or removing these fields, which Gson reads by reflection;
 * district is the only property declared nullable.
 */
@Keep
data class Location(
    @Expose
    @SerializedName("addressLine1")
    val addressLine1: String,
    @Expose
    @SerializedName("addressLine2")
    val addressLine2: String,
    @Expose
    @SerializedName("area")
    val area: String,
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
    val pincode: Int,
    @Expose
    @SerializedName("landmark")
    val landmark: String,
    @Expose
    @SerializedName("_id")
    val _id: String
)
