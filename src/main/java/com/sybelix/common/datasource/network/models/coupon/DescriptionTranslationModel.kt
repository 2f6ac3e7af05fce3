/*
 * Pairs a language with a description text, which Gson reads from the language and value keys.
 */
package com.sybelix.common.datasource.network.models.coupon

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DescriptionTranslationModel(
    @SerializedName("language")
    @Expose
    val language: String,
    @SerializedName("value")
    @Expose
    val value: String
)
