/*
 * Holds a quote's CGST, IGST, SGST and UTGST rates as floats, read from uppercase JSON keys.
 */
package com.sybelix.listing.datasource.network.models.quotes.quoteDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The slab stays a string label, and QuoteDetailsData may carry no TaxDetail at all.
 */
@Keep
data class TaxDetail(

    @Expose
    @SerializedName("CGST")
    val cGST: Float,

    @Expose
    @SerializedName("IGST")
    val iGST: Float,

    @Expose
    @SerializedName("SGST")
    val sGST: Float,

    @Expose
    @SerializedName("slab")
    val slab: String,

    @Expose
    @SerializedName("UTGST")
    val uTGST: Float
)
