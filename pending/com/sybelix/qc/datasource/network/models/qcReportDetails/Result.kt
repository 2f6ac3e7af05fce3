package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import qe.a
import qe.c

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
