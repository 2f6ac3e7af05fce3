package com.sybelix.listing.datasource.network.models.form

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * A choice with a display label and a separate submitted value.
 */
@Keep
data class FieldOption(
    @a
    @c("optionLabel")
    val optionLabel: String,

    @a
    @c("optionValue")
    val optionValue: String
)
