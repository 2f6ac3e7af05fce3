/*
 * Gson model for a business unit whose code, id and name are all nullable.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the JSON key "_id" onto the property id, so the property can be renamed
 * without changing parsing.
 */
@Keep
data class BusinessUnitData(
    @Expose
    @SerializedName("businessUnitCode")
    val businessUnitCode: String?,
    @Expose
    @SerializedName("_id")
    val id: String?,
    @Expose
    @SerializedName("name")
    val name: String?
)
