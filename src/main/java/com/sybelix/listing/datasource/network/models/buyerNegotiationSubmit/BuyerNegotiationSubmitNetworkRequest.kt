package com.sybelix.listing.datasource.network.models.buyerNegotiationSubmit

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class BuyerNegotiationSubmitNetworkRequest(
  @c("attributes")
  @a
  val attributes: List<SubmitFormComponent?>,
  @c("rfqId")
  @a
  val rfqId: String,
  @c("additionalNote")
  @a
  val additionalNote: String,
  @c("quoteId")
  @a
  val quoteId: String
)
