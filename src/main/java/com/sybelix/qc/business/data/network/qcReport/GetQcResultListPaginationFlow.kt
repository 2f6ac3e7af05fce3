/*
 * Requests QC results filtered by date range, commodity, variant, search text and business, with a
 * sort order, and relays each emission through a QcReportMappingCollector into the caller's
 * collector.
 */
package com.sybelix.qc.business.data.network.qcReport

import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Arguments are forwarded to the service in their declared order, and the cast throws if
 * dataSource is another type.
 */
internal suspend fun QcReportNetworkDataSourceImpl.getQcResultListPaginationFlow(
        collector: FlowCollector<Any?>,
        token: String,
        sortOrder: Int,
        startDate: String,
        endDate: String,
        commodityId: String,
        commodityVariantId: String,
        search: String,
        businessId: String,
) {
    (dataSource as QcRetrofitServiceImpl).getQcResultListPagination(
            token, sortOrder, startDate, endDate, commodityId, commodityVariantId, search, businessId
        ).collect(
            QcReportMappingCollector(collector, this, 0)
        )
}
