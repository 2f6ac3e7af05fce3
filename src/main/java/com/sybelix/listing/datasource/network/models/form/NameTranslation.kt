/*
 * Pairs a language identifier with the translated text for that language, as listed in
 * FormComponent.nameTranslation.
 */
package com.sybelix.listing.datasource.network.models.form

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NameTranslation(
    @Expose
    @SerializedName("language")
    val language: String,

    @Expose
    @SerializedName("value")
    val value: String
)
