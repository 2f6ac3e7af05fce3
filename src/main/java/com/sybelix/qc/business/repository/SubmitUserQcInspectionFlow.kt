/*
 * Submits a QC inspection through the user endpoint of the network source and relays every result,
 * unchanged and in order, to this collector.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.network.qcImageUpload.QcImageUploadSource
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.collectSubmitUserQcInspection(
    networkSource: QcImageUploadSource,
    token: String,
    inspection: QcInspection
) {
    // This suspends until the upstream flow completes, and any exception it throws propagates out
    // of this function.
    networkSource.submitQcInspectionUser(token, inspection).collect { result ->
        emit(result)
    }
}
