/*
 * Describes one business listing as a quote's details show it, keeping price and minimum order as
 * raw strings.
 */
package com.sybelix.listing.datasource.network.models.quotes.quoteDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so no no-arg constructor exists and Gson can leave an absent key as
 * null behind these non-null String types.
 */
@Keep
data class BusinessListingDetails(
    @Expose
    @SerializedName("address")
    val address: String,
    @Expose
    @SerializedName("listingPrice")
    val listingPrice: String,
    @Expose
    @SerializedName("minimumOrder")
    val minimumOrder: String,
    @Expose
    @SerializedName("productName")
    val productName: String,
    @Expose
    @SerializedName("businessListingId")
    val businessListingId: String
)
