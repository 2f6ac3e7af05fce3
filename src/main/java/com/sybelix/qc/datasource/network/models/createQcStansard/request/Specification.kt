/*
 * Describes one entry of the specification array in a create-QC-standard request, where every
 * value except isRequired is sent as a JSON string.
 */
package com.sybelix.qc.datasource.network.models.createQcStansard.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * qcParameterMasterId is the only nullable field, and Gson's default settings leave a null value
 * out of the JSON.
 */
@Keep
data class Specification(
    @Expose
    @SerializedName("discount")
    val discount: String,
    @Expose
    @SerializedName("minMax")
    val minMax: String,
    @Expose
    @SerializedName("qcParameterMasterId")
    val qcParameterMasterId: String?,
    @Expose
    @SerializedName("require")
    val require: String,
    @Expose
    @SerializedName("tolerance")
    val tolerance: String,
    @Expose
    @SerializedName("isRequired")
    val isRequired: Boolean
)
