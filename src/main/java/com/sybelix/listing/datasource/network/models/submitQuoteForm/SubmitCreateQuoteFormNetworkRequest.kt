/*
 * Request body for creating a quote, which Gson turns into a JSON object. Its keys come from each
 * SerializedName, so renaming a Kotlin property leaves the wire format unchanged. Filled form
 * answers travel as one flat attributes list.
 */
package com.sybelix.listing.datasource.network.models.submitQuoteForm

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bankAccountId and taxSlabId are the only nullable fields, and a default Gson drops null fields
 * from the JSON.
 */
@Keep
data class SubmitCreateQuoteFormNetworkRequest(
    @Expose @SerializedName("attributes")
    val attributes: List<SubmitFormComponent>,
    @Expose @SerializedName("bankAccountId")
    val bankAccountId: String?,
    @Expose @SerializedName("businessListingId")
    val businessListingId: String,
    @Expose @SerializedName("catalogId")
    val catalogId: String,
    @Expose @SerializedName("contactPerson")
    val contactPerson: String,
    @Expose @SerializedName("createdByBusinessId")
    val createdByBusinessId: String,
    @Expose @SerializedName("forBusinessId")
    val forBusinessId: String,
    @Expose @SerializedName("rfqId")
    val rfqId: String,
    @Expose @SerializedName("taxSlabId")
    val taxSlabId: String?,
    @Expose @SerializedName("additionalNote")
    val additionalNote: String
)
