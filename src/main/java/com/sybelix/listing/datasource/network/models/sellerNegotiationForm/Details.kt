/*
 * Ties one quoteId to the BusinessListingDetails and RfqDetails it links; Gson builds each nested
 * object from the JSON sub-object under the named key.
 */
package com.sybelix.listing.datasource.network.models.sellerNegotiationForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Details (
    @SerializedName("businessListingDetails")
    @Expose
    val businessListingDetails: BusinessListingDetails,
    @SerializedName("quoteId")
    @Expose
    val quoteId: String,
    @SerializedName("rfqDetails")
    @Expose
    val rfqDetails: RfqDetails
)
