/*
 * Holds one quote record as Gson reads it from JSON. Each property is bound to the key in its
 * SerializedName annotation, so "_id" fills id. The record nests the business listing, quote, RFQ,
 * tax and seller objects declared beside it.
 */
package com.sybelix.listing.datasource.network.models.quotes.quoteDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields without Kotlin's null checks, so a non-null property can still end up null when
 * its key is missing. Only additionalNote, taxDetail and sellerDetails are declared nullable.
 */
@Keep
data class QuoteDetailsData(

    @Expose
    @SerializedName("businessListingDetails")
    val businessListingDetails: BusinessListingDetails,

    @Expose
    @SerializedName("deliveryAddress")
    val deliveryAddress: String,

    @Expose
    @SerializedName("additionalNote")
    val additionalNote: String?,

    @Expose
    @SerializedName("_id")
    val id: String,

    @Expose
    @SerializedName("quoteDetails")
    val quoteDetails: QuoteDetails,

    @Expose
    @SerializedName("rfqDetails")
    val rfqDetails: RfqDetails,

    @Expose
    @SerializedName("taxDetail")
    val taxDetail: TaxDetail?,

    @Expose
    @SerializedName("catalogId")
    val catalogId: String,

    @Expose
    @SerializedName("isQuoteRated")
    val isQuoteRated : Boolean,

    @Expose
    @SerializedName("sellerDetails")
    val sellerDetails: SellerDetails?

)
