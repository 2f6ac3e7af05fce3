/*
 * A box given by the Floats x, y, width and height, nested in Selector under value_percent. Each
 * property stays null when its key is missing, so callers check it before doing any arithmetic.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class ValuePercent {

    @Expose
    @SerializedName("height")
    var height: Float? = null

    @Expose
    @SerializedName("width")
    var width: Float? = null

    @Expose
    @SerializedName("x")
    var x: Float? = null

    @Expose
    @SerializedName("y")
    var y: Float? = null
}
