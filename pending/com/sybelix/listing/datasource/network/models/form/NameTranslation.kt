package com.sybelix.listing.datasource.network.models.form

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * A label value for one language.
 */
@Keep
data class NameTranslation(
    @a
    @c("language")
    val language: String,

    @a
    @c("value")
    val value: String
)
