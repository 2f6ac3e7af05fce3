package com.sybelix.listing.datasource.network.models.form

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Label, placeholder, type, key, validations and translations are non-null; id, options,
 * dependency, seek limit and the three value fields may be null. The field name
 * "fieldDependendent" must keep this spelling to match its key.
 */
@Keep
data class FormComponent(
    @a
    @c("id")
    val id: String?,

    @a
    @c("fieldLabel")
    val fieldLabel: String,

    @a
    @c("fieldOptions")
    val fieldOptions: List<FieldOption>?,

    @a
    @c("fieldPlaceholder")
    val fieldPlaceholder: String,

    @a
    @c("fieldType")
    val fieldType: String,

    @a
    @c("fieldValidations")
    val fieldValidations: FieldValidations,

    @a
    @c("fieldKey")
    val fieldKey: String,

    @a
    @c("fieldDependendent")
    val fieldDependendent: String?,

    @a
    @c("maxSeekBarLimit")
    val maxSeekBarLimit: Int?,

    @a
    @c("valueArray")
    val valueArray: List<String>?,

    @a
    @c("valueBoolean")
    val valueBoolean: Boolean?,

    @a
    @c("valueString")
    val valueString: String?,

    @a
    @c("nameTranslation")
    val nameTranslation: List<NameTranslation>
)
