/*
 * Holds an overall count and a list of Result entries, both nullable. The count is a Double, so
 * whole numbers also arrive as Double.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QualityResult(

    @Expose
    @SerializedName("count")
    val count: Double?,

    @Expose
    @SerializedName("result")
    val result: List<Result>?

)
