/*
 * Holds the request body for a negotiation submission: a list of form components plus three string
 * fields, written to JSON by Gson under the @SerializedName keys.
 */
package com.sybelix.listing.datasource.network.models.buyerNegotiationSubmit

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BuyerNegotiationSubmitNetworkRequest(
  @SerializedName("attributes")
  @Expose
  val attributes: List<SubmitFormComponent?>,
  @SerializedName("rfqId")
  @Expose
  val rfqId: String,
  @SerializedName("additionalNote")
  @Expose
  val additionalNote: String,
  @SerializedName("quoteId")
  @Expose
  val quoteId: String
)
