/*
 * Wraps a quote-details reply: a list of QuoteDetailsData under "data", next to the status text,
 * message and numeric status code.
 */
package com.sybelix.listing.datasource.network.models.quotes.quoteDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QuoteDetailsResponseModel(

    @Expose
    @SerializedName("data")
    val data: List<QuoteDetailsData>,

    @Expose
    @SerializedName("message")
    val message: String,

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
