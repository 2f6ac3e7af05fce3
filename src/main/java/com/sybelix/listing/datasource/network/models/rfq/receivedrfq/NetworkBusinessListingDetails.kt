package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Price and minimum order arrive as strings; parse them before doing any arithmetic.
 */
@Keep
data class NetworkBusinessListingDetails(

    @a @c("_id") val `_id`: String,
    @a @c("listingPrice") val listingPrice: String,
    @a @c("minimumOrder") val minimumOrder: String,
    @a @c("productName") val productName: String,
    @a @c("address") val address: String,
)
