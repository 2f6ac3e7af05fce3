/*
 * Holds the id, name and location of a business listing nested inside a received quote's JSON.
 */
package com.sybelix.listing.datasource.network.models.quotes

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so it can be built without arguments.
 */
@Keep
data class ReceivedBusinessListingDetail(
    @SerializedName("_id")
    @Expose
    var Id: String? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("listingLocation")
    @Expose
    var listingLocation: String? = null
)
