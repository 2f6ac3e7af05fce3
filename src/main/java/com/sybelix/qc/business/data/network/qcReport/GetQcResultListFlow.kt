/*
 * Fetches the QC result list for a business id with one service call, relaying emissions through a
 * QcReportMappingCollector.
 */
package com.sybelix.qc.business.data.network.qcReport

import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the paginated variant, no filters or sort order are sent.
 */
internal suspend fun QcReportNetworkDataSourceImpl.getQcResultListFlow(
        collector: FlowCollector<Any?>,
        token: String,
        businessId: String,
) {
    (dataSource as QcRetrofitServiceImpl).getQcResultList(token, businessId).collect(
        QcReportMappingCollector(collector, this, 3)
    )
}
