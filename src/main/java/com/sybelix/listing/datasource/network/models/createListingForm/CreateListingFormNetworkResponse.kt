package com.sybelix.listing.datasource.network.models.createListingForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of the listing form reply (catalogue form and my-listing update form). Only data is
 * mapped; message, status and statusCode come with every reply.
 */
@Keep
data class CreateListingFormNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
