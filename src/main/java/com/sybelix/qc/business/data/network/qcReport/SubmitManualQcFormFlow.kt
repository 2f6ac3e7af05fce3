/*
 * Builds a network request from manual QC parameter items and submits it for a report, relaying
 * emissions through a ResultMappingCollector.
 */
package com.sybelix.qc.business.data.network.qcReport

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import com.sybelix.qc.datasource.network.models.manualQcForm.submit.ManualQcSubmitNetworkRequest
import com.sybelix.qc.datasource.network.models.manualQcForm.submit.QcParameter
import app.qc.ManualQcParamItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun QcReportNetworkDataSourceImpl.submitManualQcFormFlow(
        collector: FlowCollector<Any?>,
        token: String,
        reportId: String,
        request: List<ManualQcParamItem>,
) {
    val networkRequest = ManualQcSubmitNetworkRequest(
        request.map {
            // Each item maps to one name/value pair in list order. A null value throws
            // NullPointerException before the request is sent.
            QcParameter(
                it.name,
                it.value!!
            )
        }
    )

    (dataSource as QcRetrofitServiceImpl)
        .submitManualQcForm(token, reportId, networkRequest)
        .collect(ResultMappingCollector(collector, 5))
}
