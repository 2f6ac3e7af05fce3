/*
 * Holds the cart entry returned inside AddToCartResponse. It repeats the four identifier keys of
 * AddToCartRequest and adds the entry's own ids, pricing, quantity, delivery time and timestamps.
 */
package com.sybelix.listing.datasource.network.models.quotes

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Server keys "_id" and "__v" map to id and v; createdAt and updatedAt stay raw strings, and
 * totalAmount is a Double while price is an Int, so only the total can hold a fraction.
 */
@Keep
data class AddToCartResponseData(
    @Expose
    @SerializedName("businessListingId")
    val businessListingId: String,
    @Expose
    @SerializedName("businessQuotationId")
    val businessQuotationId: String,
    @Expose
    @SerializedName("buyerBusinessId")
    val buyerBusinessId: String,
    @Expose
    @SerializedName("cartUniqueId")
    val cartUniqueId: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("deliveryTime")
    val deliveryTime: Int,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("price")
    val price: Int,
    @Expose
    @SerializedName("quantity")
    val quantity: Int,
    @Expose
    @SerializedName("sellerBusinessId")
    val sellerBusinessId: String,
    @Expose
    @SerializedName("totalAmount")
    val totalAmount: Double,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val v: Int
)
