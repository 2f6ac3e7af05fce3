package com.sybelix.listing.datasource.network.models.submitRfqForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Request body for submitting an RFQ form. The JSON key strings must match exactly as written,
 * including "bussinessListingId", or fields will not map.
 */
@Keep
data class SubmitRfqFormNetworkRequest(
    @a @c("attributes")
    val attributes: List<Attribute>,
    @a @c("businessId")
    val businessId: String,
    @a @c("createdBusinessId")
    val createdBusinessId: String,
    @a @c("bussinessListingId")
    val bussinessListingId: String,
    @a @c("catalogId")
    val catalogId: String
)
