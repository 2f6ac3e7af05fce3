/*
 * Carries the listing side of a negotiation: Gson fills each field from the JSON key named in its
 * annotation, and price and order values stay strings.
 */
package com.sybelix.listing.datasource.network.models.sellerNegotiationForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessListingDetails (
    @SerializedName("address")
    @Expose
    val address: String,
    @SerializedName("listingPrice")
    @Expose
    val listingPrice: String,
    @SerializedName("minimumOrder")
    @Expose
    val minimumOrder: String,
    @SerializedName("productName")
    @Expose
    val productName: String
)
