package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Per-specification outcome; count, specification and status may each be null.
 */
@Keep
data class Result(

    @a
    @c("count")
    val count: Double?,

    @a
    @c("specification")
    val specification: String?,

    @a
    @c("status")
    val status: String?

)
