/*
 * Describes the request for quote that a quote answers. Its extra form entries are ViewDetail
 * items, and the expected price and required quantity are kept as strings, not numbers.
 */
package com.sybelix.listing.datasource.network.models.quotes.quoteDetails

import androidx.annotation.Keep

import com.sybelix.listing.datasource.network.models.form.view.ViewDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key, rfqUniqeId included, must match the server's JSON spelling exactly, or
 * Gson leaves that field unset.
 */
@Keep
data class RfqDetails(

    @Expose
    @SerializedName("additionalDetails")
    val additionalDetails: List<ViewDetail>,

    @Expose
    @SerializedName("expectedPrice")
    val expectedPrice: String,

    @Expose
    @SerializedName("rfqId")
    val rfqId: String,


    @Expose
    @SerializedName("rfqUniqeId")
    val rfqUniqeId: String,

    @Expose
    @SerializedName("name")
    val name: String,


    @Expose
    @SerializedName("requiredQuantity")
    val requiredQuantity: String
)
