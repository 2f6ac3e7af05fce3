/*
 * Holds the commodity lot details, with every quantity and weight kept as a string.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionSLCM

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys CIDNumber and LOTNumber differ in case from the Kotlin names, so the
 * SerializedName values must stay exactly as written.
 */
@Keep
data class CommodityDetail(
    @Expose @SerializedName("CIDNumber") val cIDNumber: String,
    @Expose @SerializedName("LOTNumber") val lOTNumber: String,
    @Expose @SerializedName("packageType") val packageType: String,
    @Expose @SerializedName("totalQuality") val totalQuality: String,
    @Expose @SerializedName("totalWeight") val totalWeight: String,
    @Expose @SerializedName("truckNumber") val truckNumber: String,
    @Expose @SerializedName("weightUnit") val weightUnit: String
)
