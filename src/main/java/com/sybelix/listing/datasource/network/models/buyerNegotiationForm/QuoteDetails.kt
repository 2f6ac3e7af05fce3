/*
 * Records the quote inside Details; the timestamp, delivery time, price and quantity all stay
 * strings, so callers must parse them before doing arithmetic or date handling.
 */
package com.sybelix.listing.datasource.network.models.buyerNegotiationForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names follow the JSON keys as written, such as iD for ID; a property can be renamed
 * without breaking parsing only while its SerializedName value stays the same.
 */
@Keep
data class QuoteDetails(
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("deliveryTime")
    val deliveryTime: String,
    @Expose
    @SerializedName("ID")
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
    val status: String
)
