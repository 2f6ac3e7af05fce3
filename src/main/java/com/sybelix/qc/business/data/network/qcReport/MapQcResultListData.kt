/*
 * Converts one network Data item of a QC result list into a QcResultListResponse by copying its
 * identifiers, commodity and variant data, creation time, status, sample name and manual-QC flag.
 * The function is declared suspend but does no suspending work itself.
 */
package com.sybelix.qc.business.data.network.qcReport

import app.qc2.CommodityDataQcReport
import app.qc2.CommodityDetailQcReport
import app.qc2.CommodityVariantDataReport
import app.qc2.QcResultListResponse
import com.sybelix.qc.datasource.network.models.qcResultList.Data

// Maps one paged network item to its domain model
internal suspend fun QcReportNetworkDataSourceImpl.mapQcResultListData(data: Data): QcResultListResponse {
    // Field by field; a missing commodity detail stays null.
    return QcResultListResponse(
        _id = data.id,
        qcId = data.qcId,
        commodityDataQcReport = CommodityDataQcReport(data.commodityData.id, data.commodityData.name),
        commodityVariantData = CommodityVariantDataReport(data.commodityVariantData.id, data.commodityVariantData.name, data.commodityVariantData.isAIModelAvailable),
        commodityDetailQcReport = data.commodityDetail?.let {
            // Runs only when commodityDetail is non-null. Its five fields are passed by position,
            // so their order must match the CommodityDetailQcReport constructor.
            CommodityDetailQcReport(it.cIDNumber, it.lOTNumber, it.totalQuality, it.totalWeight, it.truckNumber)
        },
        createdAt = data.createdAt,
        status = data.status,
        sampleName = data.sampleName,
        isManualQcCompleted = data.isManualQcCompleted
    )
}
