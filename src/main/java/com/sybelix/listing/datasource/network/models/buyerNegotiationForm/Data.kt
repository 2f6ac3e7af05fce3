/*
 * Splits the reply payload into the negotiation Details and a list of FormComponent entries read
 * from the JSON form array.
 */
package com.sybelix.listing.datasource.network.models.buyerNegotiationForm

import androidx.annotation.Keep

import com.sybelix.listing.datasource.network.models.form.FormComponent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An empty JSON form array gives an empty list here.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("details")
    val details: Details,
    @Expose
    @SerializedName("form")
    val form: List<FormComponent>
)
