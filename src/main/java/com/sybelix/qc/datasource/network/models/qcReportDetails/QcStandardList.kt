/*
 * One quality standard with its name and qualityStandardId, plus the list of Specification entries
 * under it. All three properties are declared non-null.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QcStandardList(
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("qualityStandardId")
    val qualityStandardId: String,
    @Expose
    @SerializedName("specification")
    val specification: List<Specification>
)
