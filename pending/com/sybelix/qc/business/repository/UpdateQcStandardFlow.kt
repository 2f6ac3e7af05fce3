/*
 * Wraps the network update of an existing quality standard in a cold flow, reusing the creation
 * request type and the shared mapping collector for results.
 */
package com.sybelix.qc.business.repository

import app.quality.CreateQualityStandardRequest
import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.business.data.network.qcStandard.QcStandardNetworkDataSourceImpl
import kotlinx.coroutines.flow.flow

/**
 * updateStandardId reaches the source as its standardId argument.
 */
internal fun QcStandardRepository.updateQcStandardFlow(
    token: String,
    updateStandardId: String,
    request: CreateQualityStandardRequest
) = flow {
    // The int argument picks the collector's mapping branch for this call.
    (source as QcStandardNetworkDataSourceImpl).updateQcStandard(
        token = token,
        standardId = updateStandardId,
        request = request
    ).collect(ResultMappingCollector(this, 21))
}
