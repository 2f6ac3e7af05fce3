/*
 * Carries one detail record parsed from a JSON response by Gson. Each property takes the JSON key
 * named in its @SerializedName. Nested objects and lists, such as CommodityData, Location,
 * QcStandardList and ImageListDatum, are built into their own model types during the same parse.
 * Properties typed nullable may be absent from the JSON. Gson sets fields by reflection and skips
 * Kotlin's null checks, so a non-null property still ends up holding null if its key is missing
 * from the response.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @Expose
    @SerializedName("imageUrlList")
    val imageUrlList: List<String>,
    @Expose
    @SerializedName("businessUnitId")
    val businessUnitId: String?,
    @Expose
    @SerializedName("commodityData")
    val commodityData: CommodityData,
    @Expose
    @SerializedName("commodityId")
    val commodityId: String,
    @Expose
    @SerializedName("commodityVariantData")
    val commodityVariantData: CommodityVariantData,
    @Expose
    @SerializedName("commodityVariantId")
    val commodityVariantId: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("expireAt")
    val expireAt: String,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("qcId")
    val qcId: String,
    @Expose
    @SerializedName("isBusinessUser")
    val isBusinessUser: Boolean,
    @Expose
    @SerializedName("location")
    val location: Location,
    @Expose
    @SerializedName("qualityResultV1")
    val qualityResult: QualityResult?,
    @Expose
    @SerializedName("qualityStandardId")
    val qualityStandardId: String?,
    @Expose
    @SerializedName("sampleName")
    val sampleName: String?,
    @Expose
    @SerializedName("sampleWeight")
    val sampleWeight: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val v: Int,
    @Expose
    @SerializedName("commodityDetail")
    val commodityDetail: CommodityDetail?,
    @Expose
    @SerializedName("qualityResultPdf")
    val qualityResultPdf: String?,
    @Expose
    @SerializedName("imageListData")
    val imageListData: List<ImageListDatum>,
    @Expose
    @SerializedName("qcClientData")
    val qcClientData: QcClientData?,
    @Expose
    @SerializedName("platformName")
    val platformName: String?,
    @Expose
    @SerializedName("platformType")
    val platformType: String?,
    @Expose
    @SerializedName("qcStandardList")
    val qcStandardList: QcStandardList,
    @Expose
    @SerializedName("qualityType")
    val qualityType: String?,
    @Expose
    @SerializedName("businessUnitData")
    val businessUnitData: BusinessUnitData?,
    @Expose
    @SerializedName("manualQCResult")
    val manualQCResult: List<ManualQCItem>?,
    @Expose
    @SerializedName("isManualQcCompleted")
    val isManualQcCompleted: Boolean,
    @Expose
    @SerializedName("isSLCMQcInspection")
    val isSLCMQcInspection: Boolean,
    @Expose
    @SerializedName("clientName")
    val clientName: String?,
    @Expose
    @SerializedName("clientAddress")
    val clientAddress: String?,
    @Expose
    @SerializedName("healthyCount")
    val healthyCount: Double?,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean?,
    @Expose
    @SerializedName("supplierName")
    val supplierName: String?

)
