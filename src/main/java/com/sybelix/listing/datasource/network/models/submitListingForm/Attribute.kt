/*
 * Groups a listing's submitted form components into three JSON arrays: basic, specification and
 * additional details, each sent under its SerializedName key.
 */
package com.sybelix.listing.datasource.network.models.submitListingForm

import androidx.annotation.Keep

import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three lists are var, so callers can replace a group after the object is built; nothing here
 * checks that a list is non-empty.
 */
@Keep
data class Attribute(
    @Expose
    @SerializedName("additionalDetails")
    var additionalDetails: List<SubmitFormComponent>,
    @Expose
    @SerializedName("basicDetails")
    var basicDetails: List<SubmitFormComponent>,
    @Expose
    @SerializedName("specificationDetails")
    var specificationDetails: List<SubmitFormComponent>
)
