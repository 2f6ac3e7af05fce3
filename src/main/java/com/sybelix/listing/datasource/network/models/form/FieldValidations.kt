package com.sybelix.listing.datasource.network.models.form

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Every rule is nullable, so an absent rule must be read as unset, not false; fileSize is text,
 * not a number.
 */
@Keep
data class FieldValidations(
    @a
    @c("isMandatory")
    val isMandatory: Boolean?,
    @a
    @c("isFloatOnly")
    val isFloatOnly: Boolean?,
    @a
    @c("isNumberOnly")
    val isNumberOnly: Boolean?,
    @a
    @c("fileSize")
    val fileSize: String?,
    @a
    @c("isEmailOnly")
    val isEmailOnly: Boolean?
)
