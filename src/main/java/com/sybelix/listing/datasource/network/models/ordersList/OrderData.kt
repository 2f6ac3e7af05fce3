/*
 * Holds one order as Gson reads it from a network reply, with each field tied to a JSON key by
 * @SerializedName.
 */
package com.sybelix.listing.datasource.network.models.ordersList

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class OrderData(
    @SerializedName("createdAt") @Expose val createdAt: String,
    @SerializedName("_id") @Expose val id: String,
    @SerializedName("ID") @Expose val oId: String,
    @SerializedName("listingName") @Expose val listingName: String,
    @SerializedName("orderTotalPrice") @Expose val orderTotalPrice: Double,
    @SerializedName("price") @Expose val price: String,
    @SerializedName("quantity") @Expose val quantity: String,
    @SerializedName("sellerName") @Expose val sellerName: String,
    @SerializedName("status") @Expose val status: String,
    @SerializedName("listingLocation") @Expose val listingLocation: String,
    @SerializedName("deliveryTime") @Expose val deliveryTime: Int,
)
