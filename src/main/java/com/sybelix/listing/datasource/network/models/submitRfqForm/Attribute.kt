package com.sybelix.listing.datasource.network.models.submitRfqForm

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Groups one RFQ's form answers into two lists, basicDetails and additionalDetails; either list
 * may be empty.
 */
@Keep
data class Attribute(
    @a @c("additionalDetails")
    val additionalDetails: List<SubmitFormComponent>,
    @a @c("basicDetails")
    val basicDetails: List<SubmitFormComponent>
)
