/*
 * Pairs the label shown for one form choice with the value stored for it, both parsed from JSON.
 */
package com.sybelix.listing.datasource.network.models.form

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FieldOption(
    @Expose
    @SerializedName("optionLabel")
    val optionLabel: String,

    @Expose
    @SerializedName("optionValue")
    val optionValue: String
)
