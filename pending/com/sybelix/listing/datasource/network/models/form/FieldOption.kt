package com.sybelix.listing.datasource.network.models.form

import androidx.annotation.Keep
import qe.a
import qe.c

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
