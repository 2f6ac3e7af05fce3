/*
 * Carries the listing summary nested in Details; each value, including price and minimum order,
 * arrives as a JSON string under the key named beside it.
 */
package com.sybelix.listing.datasource.network.models.buyerNegotiationForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields that Gson fills by reflection.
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
    val productName: String
)
