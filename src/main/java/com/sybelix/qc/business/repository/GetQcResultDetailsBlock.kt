package com.sybelix.qc.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of `QcReportRepository.getQcResultDetails`: collects the network result and
 * forwards it through the shared result-mapping collector.
 */
internal fun QcReportRepository.getQcResultDetailsBlock(token: String, inspectionId: String): suspend FlowCollector<Any?>.() -> Unit = {
    networkSource.getQcResultDetails(token, inspectionId).collect(ResultMappingCollector(this, 15))
}
