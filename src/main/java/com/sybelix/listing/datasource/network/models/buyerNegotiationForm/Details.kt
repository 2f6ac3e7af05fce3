/*
 * Describes one negotiation: its own identifier, the rfqId it belongs to, a free-text note, and
 * the nested listing and quote records.
 */
package com.sybelix.listing.datasource.network.models.buyerNegotiationForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The id property is read from the JSON key _id, while QuoteDetails.iD is read from a different
 * key, ID.
 */
@Keep
data class Details(
    @Expose
    @SerializedName("additionalNote")
    val additionalNote: String,
    @Expose
    @SerializedName("businessListingDetails")
    val businessListingDetails: BusinessListingDetails,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("quoteDetails")
    val quoteDetails: QuoteDetails,
    @Expose
    @SerializedName("rfqId")
    val rfqId: String
)
