package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * A mutable class with null defaults, so absent keys leave fields null; count is an Int here.
 */
@Keep
class Result1 {

    @a
    @c("annots")
    var annots: List<Annot>? = null

    /**
     * The serialized key is class_type, not the property name.
     */
    @a
    @c("class_type")
    var classType: String? = null

    @a
    @c("count")
    var count: Int? = null
}
