package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Nullable Floats, so a coordinate missing from the payload stays null rather than zero.
 */
@Keep
class ValuePercent {

    @a
    @c("height")
    var height: Float? = null

    @a
    @c("width")
    var width: Float? = null

    @a
    @c("x")
    var x: Float? = null

    @a
    @c("y")
    var y: Float? = null
}
