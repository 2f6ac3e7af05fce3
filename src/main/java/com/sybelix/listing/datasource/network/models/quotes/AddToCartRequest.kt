/*
 * Describes the JSON body sent to add a quotation to a cart, pairing a quotation and a listing
 * with the buyer's and seller's business ids.
 */
package com.sybelix.listing.datasource.network.models.quotes

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AddToCartRequest(
    @Expose
    @SerializedName("businessQuotationId")
   var businessQuotationId: String = "",
    @Expose
    @SerializedName("businessListingId")
   var businessListingId: String = "",
    @Expose
    @SerializedName("buyerBusinessId")
   var buyerBusinessId: String = "",
    @Expose
    @SerializedName("sellerBusinessId")
   var sellerBusinessId: String = ""
)
