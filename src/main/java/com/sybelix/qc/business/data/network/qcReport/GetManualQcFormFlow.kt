/*
 * Fetches a report's manual QC form and relays each emission, through a QcReportMappingCollector,
 * to the caller's collector.
 */
package com.sybelix.qc.business.data.network.qcReport

import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mapping collector is also given this data source.
 */
internal suspend fun QcReportNetworkDataSourceImpl.getManualQcFormFlow(
        collector: FlowCollector<Any?>,
        token: String,
        reportId: String,
) {
    (dataSource as QcRetrofitServiceImpl).getManualQcForm(token, reportId).collect(
        QcReportMappingCollector(collector, this, 1)
    )
}
