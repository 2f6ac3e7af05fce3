package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Count is a nullable Double, and the result list may be null.
 */
@Keep
data class QualityResult(

    @a
    @c("count")
    val count: Double?,

    @a
    @c("result")
    val result: List<Result>?

)
