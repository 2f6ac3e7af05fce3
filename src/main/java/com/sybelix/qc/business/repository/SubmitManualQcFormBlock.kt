package com.sybelix.qc.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import kotlinx.coroutines.flow.FlowCollector
import app.qc.ManualQcParamItem

/**
 * Flow body of `QcReportRepository.submitManualQcForm`: collects the network result and
 * forwards it through the shared result-mapping collector.
 */
internal fun QcReportRepository.submitManualQcFormBlock(
    token: String,
    reportId: String,
    request: List<ManualQcParamItem>,
): suspend FlowCollector<Any?>.() -> Unit = {
    networkSource.submitManualQcForm(token, reportId, request)
        .collect(ResultMappingCollector(this, 18))
}
