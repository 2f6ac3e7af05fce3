/*
 * Holds optional identifier, truck and total details for a result's commodity; every field is a
 * nullable string, so a missing JSON key just leaves it null.
 */
package com.sybelix.qc.datasource.network.models.qcResultList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CommodityDetail(
    @Expose @SerializedName("CIDNumber") val cIDNumber: String?,
    @Expose @SerializedName("LOTNumber") val lOTNumber: String?,
    @Expose @SerializedName("totalQuality") val totalQuality: String?,
    @Expose @SerializedName("totalWeight") val totalWeight: String?,
    @Expose @SerializedName("truckNumber") val truckNumber: String?
)
