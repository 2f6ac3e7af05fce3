/*
 * Models one form field for viewing, read by Gson with the same keys as SubmitFormComponent but
 * without name translations; here only fieldDependendent is nullable.
 */
package com.sybelix.listing.datasource.network.models.form.view

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ViewDetail(
    @Expose
    @SerializedName("fieldKey")
    val fieldKey: String,
    @Expose
    @SerializedName("fieldType")
    val fieldType: String,
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("valueArray")
    val valueArray: List<String>,
    @Expose
    @SerializedName("valueBoolean")
    val valueBoolean: Boolean,
    @Expose
    @SerializedName("valueString")
    val valueString: String,
    @Expose
    @SerializedName("fieldDependendent")
    val fieldDependendent: String?
)
