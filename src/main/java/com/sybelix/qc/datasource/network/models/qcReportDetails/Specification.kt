/*
 * One parameter rule of a quality standard: it names qcParameterName and qcParameterMasterId, and
 * carries discount, minMax, require and tolerance, with id taken from "_id". Every field is a
 * nullable String, so Gson's string reading turns a JSON number such as 5 into the text "5".
 * Callers must parse these values and handle null.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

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
    val qcParameterMasterId: String?,
    @Expose
    @SerializedName("qcParameterName")
    val qcParameterName: String?,
    @Expose
    @SerializedName("require")
    val require: String?,
    @Expose
    @SerializedName("tolerance")
    val tolerance: String?
)
