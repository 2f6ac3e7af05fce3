package com.sybelix.qc.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of `QcReportRepository.getQcResultList`: collects the network result and
 * forwards it through the shared result-mapping collector.
 */
internal fun QcReportRepository.getQcResultListBlock(token: String, businessId: String): suspend FlowCollector<Any?>.() -> Unit = {
    networkSource.getQcResultList(token, businessId).collect(ResultMappingCollector(this, 16))
}
