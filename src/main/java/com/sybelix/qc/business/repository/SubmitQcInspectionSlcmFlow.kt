/*
 * Submits a QC inspection through the network source's SLCM call and feeds its results into this
 * collector, so the caller collects them as part of its own flow.
 */
package com.sybelix.qc.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.business.data.network.qcImageUpload.QcImageUploadSource
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.collectSubmitQcInspectionSlcm(
    networkSource: QcImageUploadSource,
    token: String,
    request: QcInspection
) {
    // Each result passes through a ResultMappingCollector built from this collector and the number
    // 12, unlike the user and business submissions, which re-emit results unchanged.
    networkSource.submitQcInspectionSLCM(token, request).collect(ResultMappingCollector(this, 12))
}
