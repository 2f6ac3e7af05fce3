/*
 * Gson model for one image, holding its url, a list of Result1 entries and a count, all nullable.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Image {
    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("result")
    @Expose
    var result: List<Result1>? = null

    @SerializedName("count")
    @Expose
    var count: Int? = null
}
