package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import qe.a
import qe.c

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
