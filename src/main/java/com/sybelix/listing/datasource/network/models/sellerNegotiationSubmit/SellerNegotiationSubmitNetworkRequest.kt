/*
 * Holds the JSON body for a seller negotiation submit: a note, the filled form components, and the
 * quote and RFQ ids that the answer belongs to.
 */
package com.sybelix.listing.datasource.network.models.sellerNegotiationSubmit

import androidx.annotation.Keep

import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SellerNegotiationSubmitNetworkRequest(
    @Expose
    @SerializedName("additionalNote")
    val additionalNote: String,
    @Expose
    @SerializedName("attributes")
    val attributes: List<SubmitFormComponent>,
    @Expose
    @SerializedName("quoteId")
    val quoteId: String,
    @Expose
    @SerializedName("rfqId")
    val rfqId: String
)
