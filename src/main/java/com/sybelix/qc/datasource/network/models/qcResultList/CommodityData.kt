/*
 * Carries a commodity's id and name as parsed from each QC result list entry.
 */
package com.sybelix.qc.datasource.network.models.qcResultList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CommodityData(
    @Expose @SerializedName("_id") val id: String,
    @Expose @SerializedName("name") val name: String
)
