/*
 * Groups submitted form answers into two lists, basic details and additional details. Gson writes
 * each list as a JSON array under its SerializedName key.
 */
package com.sybelix.listing.datasource.network.models.submitRfqForm

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Attribute(
    @Expose @SerializedName("additionalDetails")
    val additionalDetails: List<SubmitFormComponent>,
    @Expose @SerializedName("basicDetails")
    val basicDetails: List<SubmitFormComponent>
)
