/*
 * Models the RFQ part of a sent RFQ detail: price, quantity, status and creation time are all kept
 * as strings as received, with no number or date parsing here.
 */
package com.sybelix.listing.datasource.network.models.rfq.sentrfq

import androidx.annotation.Keep

import com.sybelix.listing.datasource.network.models.form.view.ViewDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The lowercase iD property takes the JSON key ID, and additionalDetails holds a list of
 * ViewDetail entries.
 */
@Keep
data class NetworkSentRfqDetails(
    @Expose
    @SerializedName("ID")
    val iD: String,

    @Expose
    @SerializedName("RFQUniqueId")
    val RFQUniqueId: String,

    @Expose
    @SerializedName("expectedPrice")
    val expectedPrice: String,

    @Expose
    @SerializedName("requiredQuantity")
    val requiredQuantity: String,

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("createdAt")
    val createdAt: String,

    @Expose
    @SerializedName("additionalDetails")
    val additionalDetails: List<ViewDetail>
)
