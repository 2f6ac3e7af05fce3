package com.sybelix.listing.datasource.network.models.createListingForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sybelix.listing.datasource.network.models.form.FormComponent

/**
 * One attribute group of the listing form, its fields split by the section they show in.
 */
@Keep
data class ListingFormAttribute(
    @Expose
    @SerializedName("additionalDetails")
    val additionalDetails: List<FormComponent>,
    @Expose
    @SerializedName("basicDetails")
    val basicDetails: List<FormComponent>,
    @Expose
    @SerializedName("specificationDetails")
    val specificationDetails: List<FormComponent>
)
