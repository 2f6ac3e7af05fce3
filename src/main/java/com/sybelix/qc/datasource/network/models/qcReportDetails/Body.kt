/*
 * Gson model for one Body inside an Annot, with value, purpose and type strings that stay null
 * when the JSON omits them.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Body {
    @SerializedName("value")
    @Expose
    var value: String? = null

    @SerializedName("purpose")
    @Expose
    var purpose: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null
}
