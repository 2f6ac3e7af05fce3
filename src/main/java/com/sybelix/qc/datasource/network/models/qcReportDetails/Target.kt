package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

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
