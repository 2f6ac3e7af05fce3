/*
 * Serializes a list of QcParameter entries under the JSON key qcParameterList for a manual QC
 * submission.
 */
package com.sybelix.qc.datasource.network.models.manualQcForm.submit

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ManualQcSubmitNetworkRequest(
    @Expose @SerializedName("qcParameterList")
    val qcParameterList: List<QcParameter>,
)
