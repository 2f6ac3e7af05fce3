/*
 * Pairs a language with a name text, in the same JSON shape as the description model.
 */
package com.sybelix.common.datasource.network.models.coupon

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NameTranslationModel(
    @SerializedName("language")
    @Expose
    val language: String,
    @SerializedName("value")
    @Expose
    val value: String
)
