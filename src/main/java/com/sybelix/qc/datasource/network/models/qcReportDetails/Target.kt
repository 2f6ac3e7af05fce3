/*
 * Pairs a source string with an optional Selector; both stay null unless their keys appear in the
 * JSON.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Target {

    @Expose
    @SerializedName("selector")
    var selector: Selector? = null

    @Expose
    @SerializedName("source")
    var source: String? = null
}
