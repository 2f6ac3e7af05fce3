/*
 * One tax slab from the quote form reply. Its id and slab label are non-null, while each GST rate
 * is a nullable Float, so a rate missing from the JSON stays null, not zero.
 */
package com.sybelix.listing.datasource.network.models.createQuoteForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TaxSlab(
    @Expose
    @SerializedName("CGST")
    val cGST: Float?,
    @Expose
    @SerializedName("IGST")
    val iGST: Float?,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("SGST")
    val sGST: Float?,
    @Expose
    @SerializedName("slab")
    val slab: String,
    @Expose
    @SerializedName("UTGST")
    val uTGST: Float?
)
