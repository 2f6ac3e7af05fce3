package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * Both fields default to null when the key is missing.
 */
@Keep
class Target {

    @a
    @c("selector")
    var selector: Selector? = null

    @a
    @c("source")
    var source: String? = null
}
