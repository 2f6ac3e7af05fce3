/*
 * Carries the validation flags parsed from JSON for one form field.
 */
package com.sybelix.listing.datasource.network.models.form

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves null rather than false, and
 * fileSize arrives as text rather than a number.
 */
@Keep
data class FieldValidations(
    @Expose
    @SerializedName("isMandatory")
    val isMandatory: Boolean?,
    @Expose
    @SerializedName("isFloatOnly")
    val isFloatOnly: Boolean?,
    @Expose
    @SerializedName("isNumberOnly")
    val isNumberOnly: Boolean?,
    @Expose
    @SerializedName("fileSize")
    val fileSize: String?,
    @Expose
    @SerializedName("isEmailOnly")
    val isEmailOnly: Boolean?
)
