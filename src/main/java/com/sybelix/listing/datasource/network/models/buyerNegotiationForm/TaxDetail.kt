/*
 * Holds a tax breakdown: the CGST, IGST, SGST and UTGST values are parsed from JSON numbers into
 * Float, and slab is kept as a string.
 */
package com.sybelix.listing.datasource.network.models.buyerNegotiationForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each Float property maps to an uppercase JSON key, for example CGST to cGST.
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
