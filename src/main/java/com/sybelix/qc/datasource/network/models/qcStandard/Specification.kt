/*
 * Gson model for one parameter rule within a QC standard: a parameter master reference plus rule
 * values that are all kept as the strings received.
 */
package com.sybelix.qc.datasource.network.models.qcStandard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The require and isRequired properties read separate JSON keys, and only isRequired is parsed as
 * a Boolean.
 */
@Keep
data class Specification(
    @Expose
    @SerializedName("discount")
    val discount: String?,
    @Expose
    @SerializedName("_id")
    val id: String?,
    @Expose
    @SerializedName("minMax")
    val minMax: String?,
    @Expose
    @SerializedName("qcParameterMasterId")
    val qcParameterMasterId: QcParameterMasterId?,
    @Expose
    @SerializedName("require")
    val require: String?,
    @Expose
    @SerializedName("tolerance")
    val tolerance: String?,
    @Expose
    @SerializedName("isRequired")
    val isRequired: Boolean?

)
