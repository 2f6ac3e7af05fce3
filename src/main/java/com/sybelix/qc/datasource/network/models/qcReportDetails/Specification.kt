package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Discount, minMax, require and tolerance are nullable Strings, so any numeric use needs parsing
 * and a null check first.
 */
@Keep
data class Specification(
    @a
    @c("discount")
    val discount: String?,
    @a
    @c("_id")
    val id: String?,
    @a
    @c("minMax")
    val minMax: String?,
    @a
    @c("qcParameterMasterId")
    val qcParameterMasterId: String?,
    @a
    @c("qcParameterName")
    val qcParameterName: String?,
    @a
    @c("require")
    val require: String?,
    @a
    @c("tolerance")
    val tolerance: String?
)
