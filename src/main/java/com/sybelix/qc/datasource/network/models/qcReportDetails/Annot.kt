/*
 * Gson model for one Annot entry in a report's details, holding a list of Body items, a Target and
 * three strings; each field stays null when its JSON key is absent.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Annot {
    @SerializedName("context")
    @Expose
    var context: String? = null

    @SerializedName("body")
    @Expose
    var body: List<Body>? = null

    @SerializedName("target")
    @Expose
    var target: Target? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null
}
