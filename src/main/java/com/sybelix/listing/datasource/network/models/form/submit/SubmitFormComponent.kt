/*
 * Models one submitted form field for Gson: its key, type and name, a value in array, boolean or
 * string form, an optional dependency and a list of name translations; only id, valueString and
 * fieldDependendent may be null.
 */
package com.sybelix.listing.datasource.network.models.form.submit

import androidx.annotation.Keep

import com.sybelix.listing.datasource.network.models.form.NameTranslation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitFormComponent(
    @Expose
    @SerializedName("fieldKey")
    val fieldKey: String,
    @Expose
    @SerializedName("fieldType")
    val fieldType: String,
    @Expose
    @SerializedName("id")
    val id: String?,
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
    val valueString: String?,
    @Expose
    @SerializedName("fieldDependendent")
    val fieldDependendent: String?,
    @Expose
    @SerializedName("nameTranslation")
    val nameTranslation: List<NameTranslation>,
)
