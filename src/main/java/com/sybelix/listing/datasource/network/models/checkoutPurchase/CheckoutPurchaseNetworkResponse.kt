/*
 * Top-level envelope of the checkout purchase reply: the order payload in data, plus message,
 * status and statusCode.
 */
package com.sybelix.listing.datasource.network.models.checkoutPurchase

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CheckoutPurchaseNetworkResponse(
    @Expose @SerializedName("data") val data: Data,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status:String,
    @Expose @SerializedName("statusCode") val statusCode:Int
)
