/*
 * Gson envelope for seller EMD details: a list of Data entries with message, status text and
 * integer status code.
 */
package com.sybelix.listing.datasource.network.models.sellerEMDDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the sales order reply, data here is a list, so an empty array is a valid payload.
 */
@Keep
data class SellerEMDDetailsNetworkResponse(
    @SerializedName("data")
    @Expose
    val data: List<Data>,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
