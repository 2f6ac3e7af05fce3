package com.sybelix.qc.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of `QcReportRepository.deleteQcReport`: collects the network result and
 * forwards it through the shared result-mapping collector.
 */
internal fun QcReportRepository.deleteQcReportBlock(token: String, reportId: String): suspend FlowCollector<Any?>.() -> Unit = {
    networkSource.deleteQcReport(token, reportId).collect(ResultMappingCollector(this, 13))
}
