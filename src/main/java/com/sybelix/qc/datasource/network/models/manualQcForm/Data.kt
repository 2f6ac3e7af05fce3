/*
 * Holds one QC parameter entry from the manual QC form response, which Gson reads from each
 * element of its "data" array.
 */
package com.sybelix.qc.datasource.network.models.manualQcForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The snake_case key "required_count" maps to the property requiredCount, which is read as a
 * boolean.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("isRequired")
    val isRequired: Boolean,
    @Expose
    @SerializedName("qcParameterMasterId")
    val qcParameterMasterId: String,
    @Expose
    @SerializedName("qcParameterName")
    val qcParameterName: String,
    @Expose
    @SerializedName("required_count")
    val requiredCount: Boolean
)
