/*
 * Describes one form field parsed from JSON: its label, placeholder, type and key, its
 * FieldValidations, optional FieldOption choices and NameTranslation entries. A preset value can
 * come as a list, a boolean or a string, each nullable so that only one needs to be present.
 */
package com.sybelix.listing.datasource.network.models.form

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Non-null properties such as fieldValidations can still hold null at runtime when their key is
 * missing, because Gson does not run Kotlin's null checks.
 */
@Keep
data class FormComponent(
    @Expose
    @SerializedName("id")
    val id: String?,

    @Expose
    @SerializedName("fieldLabel")
    val fieldLabel: String,

    @Expose
    @SerializedName("fieldOptions")
    val fieldOptions: List<FieldOption>?,

    @Expose
    @SerializedName("fieldPlaceholder")
    val fieldPlaceholder: String,

    @Expose
    @SerializedName("fieldType")
    val fieldType: String,

    @Expose
    @SerializedName("fieldValidations")
    val fieldValidations: FieldValidations,

    @Expose
    @SerializedName("fieldKey")
    val fieldKey: String,

    @Expose
    @SerializedName("fieldDependendent")
    val fieldDependendent: String?,

    @Expose
    @SerializedName("maxSeekBarLimit")
    val maxSeekBarLimit: Int?,

    @Expose
    @SerializedName("valueArray")
    val valueArray: List<String>?,

    @Expose
    @SerializedName("valueBoolean")
    val valueBoolean: Boolean?,

    @Expose
    @SerializedName("valueString")
    val valueString: String?,

    @Expose
    @SerializedName("nameTranslation")
    val nameTranslation: List<NameTranslation>
)
