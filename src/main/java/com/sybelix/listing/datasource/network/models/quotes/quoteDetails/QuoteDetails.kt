/*
 * Describes one quote between a buyer and a seller business, with price, quantity and delivery
 * time held as strings, exactly as the JSON sends them.
 */
package com.sybelix.listing.datasource.network.models.quotes.quoteDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "quoteId" lands in property iD, and "quoteUniqeId" must keep that exact spelling to
 * match the payload; nothing here has a default, so a missing key is not caught by the non-null
 * types.
 */
@Keep
data class QuoteDetails(
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("quoteId")
    val iD: String,
    @Expose
    @SerializedName("quoteUniqeId")
    val quoteUniqeId: String,
    @Expose
    @SerializedName("quotedPrice")
    val quotedPrice: String,
    @Expose
    @SerializedName("quotedQuantity")
    val quotedQuantity: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("negotiatingFlag")
    val negotiatingFlag: Boolean,
    @Expose
    @SerializedName("deliveryTime")
    val deliveryTime: String,
    @Expose
    @SerializedName("buyerBusinessId")
    val buyerBusinessId: String,
    @Expose
    @SerializedName("sellerBusinessId")
    val sellerBusinessId: String
)
