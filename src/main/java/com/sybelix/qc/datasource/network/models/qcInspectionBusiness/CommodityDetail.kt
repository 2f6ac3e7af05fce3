/*
 * Maps a commodity's identifying numbers, truck number, package type and totals to and from JSON
 * through Gson.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionBusiness

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field, totals and weight included, is a non-null Kotlin String, yet Gson can still leave
 * one null when its JSON key is absent.
 */
@Keep
data class CommodityDetail(
    @Expose @SerializedName("CIDNumber")
    val cIDNumber: String,
    @Expose @SerializedName("LOTNumber")
    val lOTNumber: String,
    @Expose @SerializedName("totalQuality")
    val totalQuality: String,
    @Expose @SerializedName("totalWeight")
    val totalWeight: String,
    @Expose @SerializedName("truckNumber")
    val truckNumber: String,
    @Expose @SerializedName("weightUnit")
    val weightUnit: String,
    @Expose @SerializedName("packageType")
    val packageType: String
)
