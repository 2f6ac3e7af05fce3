/*
 * Models one entry of the QC result list. It nests commodity, variant and optional detail objects
 * alongside the entry's own ids, status and creation time, which stay strings as received.
 */
package com.sybelix.qc.datasource.network.models.qcResultList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only commodityDetail, sampleName and isManualQcCompleted are nullable, so these are the fields
 * an entry may omit.
 */
@Keep
data class Data(
    @Expose @SerializedName("commodityData") val commodityData: CommodityData,
    @Expose @SerializedName("commodityVariantData") val commodityVariantData: CommodityVariantData,
    @Expose @SerializedName("commodityDetail") val commodityDetail: CommodityDetail?,
    @Expose @SerializedName("createdAt") val createdAt: String,
    @Expose @SerializedName("_id") val id: String,
    @Expose @SerializedName("qcId") val qcId: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("sampleName") val sampleName: String?,
    @Expose @SerializedName("isManualQcCompleted") val isManualQcCompleted: Boolean?
)
