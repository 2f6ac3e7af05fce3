package com.sybelix.listing.datasource.network.models.cartList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * One cart entry; "_id" arrives as an Int here, while each line's own id is a String. Totals are
 * taken as sent, not recomputed from listingDetails.
 */
@Keep
data class CartListData(
    @c("cartTotal")
    @a
    val cartTotal: Double,
    @c("GST")
    @a
    val gST: Double,
    @c("_id")
    @a
    val id: Int,
    @c("listingDetails")
    @a
    val listingDetails: List<ListingDetails>,
    @c("serviceFee")
    @a
    val serviceFee: Double,
    @c("subTotal")
    @a
    val subTotal: Double,
    @c("tax")
    @a
    val tax: Double,
    @c("deliveryAddress")
    @a
    val deliveryAddress: String,
    @c("paymentGatewayMaxLimit")
    @a
    val paymentGatewayMaxLimit: Double,
    @c("gstPercentage")
    @a
    val gstPercentage: Float
)
