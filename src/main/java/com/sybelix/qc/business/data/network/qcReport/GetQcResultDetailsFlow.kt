/*
 * Fetches the QC result details for one inspection id and relays each emission through a
 * QcReportMappingCollector to the caller.
 */
package com.sybelix.qc.business.data.network.qcReport

import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the service flow ends.
 */
internal suspend fun QcReportNetworkDataSourceImpl.getQcResultDetailsFlow(
        collector: FlowCollector<Any?>,
        token: String,
        inspectionId: String,
) {
    (dataSource as QcRetrofitServiceImpl).getQcResultDetails(token, inspectionId).collect(
        QcReportMappingCollector(collector, this, 2)
    )
}
