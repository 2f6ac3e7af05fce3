/*
 * Carries one cart-list entry's figures: money amounts as Double, the GST percentage as Float, a
 * delivery address, a limit value and the ListingDetails rows it contains.
 */
package com.sybelix.listing.datasource.network.models.cartList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CartListData(
    @SerializedName("cartTotal")
    @Expose
    val cartTotal: Double,
    @SerializedName("GST")
    @Expose
    val gST: Double,
    @SerializedName("_id")
    @Expose
    val id: Int,
    @SerializedName("listingDetails")
    @Expose
    val listingDetails: List<ListingDetails>,
    @SerializedName("serviceFee")
    @Expose
    val serviceFee: Double,
    @SerializedName("subTotal")
    @Expose
    val subTotal: Double,
    @SerializedName("tax")
    @Expose
    val tax: Double,
    @SerializedName("deliveryAddress")
    @Expose
    val deliveryAddress: String,
    @SerializedName("paymentGatewayMaxLimit")
    @Expose
    val paymentGatewayMaxLimit: Double,
    @SerializedName("gstPercentage")
    @Expose
    val gstPercentage: Float
)
