package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Every field defaults to null when its key is absent.
 */
@Keep
class Selector {

    @a
    @c("conformsTo")
    var conformsTo: String? = null

    @a
    @c("type")
    var type: String? = null

    @a
    @c("value")
    var value: String? = null

    /**
     * The value_percent key maps to valuePercent; value itself is a String.
     */
    @a
    @c("value_percent")
    var valuePercent: ValuePercent? = null
}
