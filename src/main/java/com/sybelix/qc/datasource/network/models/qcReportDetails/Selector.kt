/*
 * Selector with type, value and conformsTo strings; Target holds one of these objects.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Selector {

    @Expose
    @SerializedName("conformsTo")
    var conformsTo: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("value")
    var value: String? = null

    /**
     * Nested box read through ValuePercent's x, y, width and height Floats; it stays null when the
     * key is absent.
     */
    @Expose
    @SerializedName("value_percent")
    var valuePercent: ValuePercent? = null
}
