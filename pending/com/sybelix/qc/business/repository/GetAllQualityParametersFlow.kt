/*
 * Exposes the quality parameter list as a cold flow that re-emits what a parameter collector maps
 * from the network source.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.network.qcStandard.QcStandardNetworkDataSourceImpl
import kotlinx.coroutines.flow.flow

internal fun QcStandardRepository.getAllQualityParametersFlow(token: String) = flow {
    (source as QcStandardNetworkDataSourceImpl).getAllQualityParameters(token)
        .collect(
            QualityParameterCollector(flow = this)
        )
}
