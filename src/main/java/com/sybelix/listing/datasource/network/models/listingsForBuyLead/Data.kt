/*
 * Describes one listing offered for a buy lead, parsed from JSON by serialized key; the listing
 * price and minimum order arrive as strings, not numbers.
 */
package com.sybelix.listing.datasource.network.models.listingsForBuyLead

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The quoteAlredySend key must match the JSON spelling exactly, because the boolean is bound by
 * that name.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("_id")
    val _id: String,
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
    val productName: String,
    @Expose
    @SerializedName("quoteAlredySend")
    val quoteAlredySend: Boolean,
)
