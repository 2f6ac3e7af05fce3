/*
 * Deletes a QC report remotely and relays each emitted result into the caller's collector.
 */
package com.sybelix.qc.business.data.network.qcReport

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the service flow completes; the cast throws if dataSource is not a
 * QcRetrofitServiceImpl.
 */
internal suspend fun QcReportNetworkDataSourceImpl.deleteQcReportFlow(
        collector: FlowCollector<Any?>,
        token: String,
        reportId: String,
) {
    (dataSource as QcRetrofitServiceImpl).deleteQcReport(token, reportId).collect(
        ResultMappingCollector(collector, 4)
    )
}
