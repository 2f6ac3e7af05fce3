/*
 * One QC parameter as a name-value pair; both serialize as JSON strings, so numbers travel as
 * text.
 */
package com.sybelix.qc.datasource.network.models.manualQcForm.submit

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QcParameter(
    @Expose @SerializedName("name")
    val name: String,
    @Expose @SerializedName("value")
    val value: String,
)
