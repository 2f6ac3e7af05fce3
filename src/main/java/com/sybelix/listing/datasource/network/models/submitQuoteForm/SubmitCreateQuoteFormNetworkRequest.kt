package com.sybelix.listing.datasource.network.models.submitQuoteForm

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class SubmitCreateQuoteFormNetworkRequest(
    @a @c("attributes")
    val attributes: List<SubmitFormComponent>,
    @a @c("bankAccountId")
    val bankAccountId: String?,
    @a @c("businessListingId")
    val businessListingId: String,
    @a @c("catalogId")
    val catalogId: String,
    @a @c("contactPerson")
    val contactPerson: String,
    @a @c("createdByBusinessId")
    val createdByBusinessId: String,
    @a @c("forBusinessId")
    val forBusinessId: String,
    @a @c("rfqId")
    val rfqId: String,
    @a @c("taxSlabId")
    val taxSlabId: String?,
    @a @c("additionalNote")
    val additionalNote: String
)
