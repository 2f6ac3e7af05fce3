/*
 * Gson model for one manually checked QC item, holding its name, a value and a separate
 * qcAnalystValue, each a nullable string.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ManualQCItem(
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("value")
    val value: String?,
    @Expose
    @SerializedName("qcAnalystValue")
    val qcAnalystValue: String?
)
