package com.sybelix.qc.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.business.data.network.qcStandard.QcStandardNetworkDataSourceImpl
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection repeats the delete call. Casting source fails with ClassCastException
 * unless it is QcStandardNetworkDataSourceImpl.
 */
internal fun QcStandardRepository.deleteMyStandardFlow(
    token: String,
    standardId: String
) = flow {
    // The int argument picks the collector's mapping branch for this call.
    (source as QcStandardNetworkDataSourceImpl).deleteMyStandard(
        token = token,
        standardId = standardId
    ).collect(ResultMappingCollector(this, 20))
}
