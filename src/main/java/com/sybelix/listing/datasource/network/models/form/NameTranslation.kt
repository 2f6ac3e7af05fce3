package com.sybelix.listing.datasource.network.models.form

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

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
