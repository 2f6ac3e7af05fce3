/*
 * Creates a quality standard through the network source inside a cold flow, with a shared mapping
 * collector emitting the results.
 */
package com.sybelix.qc.business.repository

import app.quality.CreateQualityStandardRequest
import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.business.data.network.qcStandard.QcStandardNetworkDataSourceImpl
import kotlinx.coroutines.flow.flow

/**
 * Runs only when collected; the source cast throws ClassCastException for any other data source
 * type.
 */
internal fun QcStandardRepository.createQcStandardFlow(
    token: String,
    request: CreateQualityStandardRequest
) = flow {
    // The int argument picks the collector's mapping branch for this call.
    (source as QcStandardNetworkDataSourceImpl).createQcStandard(
        token = token,
        request = request
    ).collect(ResultMappingCollector(this, 19))
}
