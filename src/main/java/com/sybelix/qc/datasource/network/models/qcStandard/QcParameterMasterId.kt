/*
 * Gson model for the QC parameter master that a specification points to, holding only its id and
 * name.
 */
package com.sybelix.qc.datasource.network.models.qcStandard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QcParameterMasterId(
    @Expose
    @SerializedName("_id")
    val id: String?,
    @Expose
    @SerializedName("name")
    val name: String?
)
