/*
 * Gson model for a commodity's shipment details: identifiers, truck number, package type and
 * totals, with weight kept as a string and its unit in a separate field.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the capitalised keys "CIDNumber" and "LOTNumber" onto cIDNumber and
 * lOTNumber, because Gson would otherwise look for keys named like the properties.
 */
@Keep
data class CommodityDetail(
    @Expose
    @SerializedName("CIDNumber")
    val cIDNumber: String?,
    @Expose
    @SerializedName("LOTNumber")
    val lOTNumber: String?,
    @Expose
    @SerializedName("totalQuality")
    val totalQuality: String?,
    @Expose
    @SerializedName("totalWeight")
    val totalWeight: String?,
    @Expose
    @SerializedName("truckNumber")
    val truckNumber: String?,
    @Expose
    @SerializedName("packageType")
    val packageType: String?,
    @Expose
    @SerializedName("weightUnit")
    val weightUnit: String?
)
