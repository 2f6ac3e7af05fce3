/*
 * Payload under the response's data key: negotiation Details plus a FormComponent list kept in
 * JSON array order.
 */
package com.sybelix.listing.datasource.network.models.sellerNegotiationForm

import androidx.annotation.Keep

import com.sybelix.listing.datasource.network.models.form.FormComponent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data (
    @SerializedName("details")
    @Expose
    val details: Details,
    @SerializedName("form")
    @Expose
    val form: List<FormComponent>
)
