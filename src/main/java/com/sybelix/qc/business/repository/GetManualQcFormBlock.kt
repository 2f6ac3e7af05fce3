package com.sybelix.qc.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of `QcReportRepository.getManualQcForm`: collects the network result and
 * forwards it through the shared result-mapping collector.
 */
internal fun QcReportRepository.getManualQcFormBlock(token: String, reportId: String): suspend FlowCollector<Any?>.() -> Unit = {
    networkSource.getManualQcForm(token, reportId).collect(ResultMappingCollector(this, 14))
}
