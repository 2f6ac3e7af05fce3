/*
 * Describes a postal address carried in JSON through Gson. Each property is bound to the JSON key
 * of the same name and carries Expose, so it is still written when Gson handles only exposed
 * fields.
 */
package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * district is the only nullable property; the other seven are declared non-null, and pincode is
 * held as an Int rather than text.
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
    @SerializedName("district")
    val district: String?,
)
