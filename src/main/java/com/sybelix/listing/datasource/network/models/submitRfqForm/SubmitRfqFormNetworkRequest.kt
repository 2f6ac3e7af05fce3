/*
 * Request body for submitting an RFQ form. It sends a list of Attribute groups, each holding basic
 * and additional detail lists, with business, listing and catalog ids.
 */
package com.sybelix.listing.datasource.network.models.submitRfqForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each JSON key is written exactly as spelled in its SerializedName.
 */
@Keep
data class SubmitRfqFormNetworkRequest(
    @Expose @SerializedName("attributes")
    val attributes: List<Attribute>,
    @Expose @SerializedName("businessId")
    val businessId: String,
    @Expose @SerializedName("createdBusinessId")
    val createdBusinessId: String,
    @Expose @SerializedName("bussinessListingId")
    val bussinessListingId: String,
    @Expose @SerializedName("catalogId")
    val catalogId: String
)
