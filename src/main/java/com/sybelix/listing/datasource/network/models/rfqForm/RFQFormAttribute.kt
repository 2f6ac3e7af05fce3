/*
 * Groups a form's components into basic and additional detail lists, each reusing the shared
 * FormComponent model from the form package.
 */
package com.sybelix.listing.datasource.network.models.rfqForm

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.FormComponent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RFQFormAttribute(
    @Expose
    @SerializedName("additionalDetails")
    val additionalDetails: List<FormComponent>,
    @Expose
    @SerializedName("basicDetails")
    val basicDetails: List<FormComponent>
)
