package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Name, id and specification list are non-null, unlike the fields inside each Specification.
 */
@Keep
data class QcStandardList(
    @a
    @c("name")
    val name: String,
    @a
    @c("qualityStandardId")
    val qualityStandardId: String,
    @a
    @c("specification")
    val specification: List<Specification>
)
