/*
 * Unlike Result, this class keeps count as an Int and uses mutable properties that start as null.
 * Gson fills them by reflection, and any key missing from the JSON leaves its property null.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Result1 {

    @Expose
    @SerializedName("annots")
    var annots: List<Annot>? = null

    @Expose
    @SerializedName("class_type")
    var classType: String? = null

    @Expose
    @SerializedName("count")
    var count: Int? = null
}
