package com.sybelix.qc.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of `QcReportRepository.getQcResultListPagination`: collects the network result and
 * forwards it through the shared result-mapping collector.
 */
internal fun QcReportRepository.getQcResultListPaginationBlock(
    token: String,
    sortOrder: Int,
    startDate: String,
    endDate: String,
    commodityId: String,
    commodityVariantId: String,
    search: String,
    businessId: String,
): suspend FlowCollector<Any?>.() -> Unit = {
    networkSource.getQcResultListPagination(
            token, sortOrder, startDate, endDate, commodityId, commodityVariantId, search, businessId
        ).collect(ResultMappingCollector(this, 17))
}
