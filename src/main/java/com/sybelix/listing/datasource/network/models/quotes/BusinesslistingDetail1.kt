/*
 * Holds a listing's id, name and location as read from JSON.
 */
package com.sybelix.listing.datasource.network.models.quotes

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so keys absent from the JSON are allowed; "_id"
 * maps to Id.
 */
@Keep
data class BusinesslistingDetail1(
    @Expose
    @SerializedName("_id")
    var Id: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("listingLocation")
    var listingLocation: String? = null,
)
