/*
 * Holds the details of one quality-check report as read-only properties of strings, flags, a
 * count, image lists and nested model objects, with no logic of its own.
 */
package com.sybelix.qc.business.domain.model.qcReportDetails

import java.io.Serializable
import beltaro.BusinessUnitDataModel
import beltaro.CommodityDataQc
import beltaro.CommodityDetailQc
import beltaro.CommodityVariantDataQc
import beltaro.LocationQc
import beltaro.ManualQCItemData
import beltaro.QcClientDataModel
import beltaro.QcStandardListModel
import beltaro.QualityResult2

/**
 * Because this is a data class, equals, hashCode, toString and copy() cover every constructor
 * property. Changing a value means calling copy(). Nullable properties such as businessUnitId or
 * manualQCResult may be absent, but all others must be supplied. Java serialization of an instance
 * also requires each nested value to be Serializable at runtime.
 */
data class QcReportDetailsResponse(
    val _id: String,
    val qcId: String,
    val imageUrlList: List<String>,
    val businessUnitId: String?,
    val commodityDataQc: CommodityDataQc,
    val commodityId: String,
    val commodityVariantDataQc: CommodityVariantDataQc,
    val commodityVariantId: String,
    val createdAt: String,
    val createdBy: String,
    val expireAt: String,
    val isBusinessUser: Boolean,
    val locationQc: LocationQc,
    val qualityResultQc: QualityResult2?,
    val qualityStandardId: String?,
    val sampleName: String?,
    val sampleWeight: String,
    val status: String,
    val updatedAt: String,
    val commodityDetailQc: CommodityDetailQc?,
    val qualityResultPdf : String?,
    val imageListData :List<ImageListDatum>,
    val qcClientDataModel : QcClientDataModel?,
    val platformName : String?,
    val platformType : String?,
    val qcStandardListModel : QcStandardListModel,
    val qualityType : String?,
    val businessUnitData : BusinessUnitDataModel?,
    val manualQCResult: List<ManualQCItemData>?,
    val isManualQcCompleted : Boolean,
    val isSLCMQcInspection : Boolean,
    val clientName : String?,
    val clientAddress : String?,
    val healthyCount: Double,
    val isDeleted: Boolean,
    val supplierName : String?
): Serializable
