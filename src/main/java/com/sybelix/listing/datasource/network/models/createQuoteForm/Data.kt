/*
 * Payload of the create-quote-form reply: the form as a list of FormComponent, plus tax slabs,
 * which are nullable so a reply without them still parses.
 */
package com.sybelix.listing.datasource.network.models.createQuoteForm

import androidx.annotation.Keep

import com.sybelix.listing.datasource.network.models.form.FormComponent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @Expose
    @SerializedName("form")
    val form: List<FormComponent>,
    @Expose
    @SerializedName("taxSlab")
    val taxSlab: List<TaxSlab>?
)
