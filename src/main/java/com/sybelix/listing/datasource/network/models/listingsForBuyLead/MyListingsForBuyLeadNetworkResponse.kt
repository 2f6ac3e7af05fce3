/*
 * Wraps the reply that carries listings for a buy lead: a list of Data entries next to the status,
 * message and statusCode.
 */
package com.sybelix.listing.datasource.network.models.listingsForBuyLead

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties are bound by key, so their order here need not follow the JSON.
 */
@Keep
data class MyListingsForBuyLeadNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
)
