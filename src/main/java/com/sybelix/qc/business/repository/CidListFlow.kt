/*
 * Streams the network source's cid list for one business unit into this collector, so the caller
 * receives it as its own emissions.
 */
package com.sybelix.qc.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.business.data.network.qcImageUpload.QcImageUploadSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.collectCidList(
    networkSource: QcImageUploadSource,
    token: String,
    businessUnitId: String
) {
    // Each result passes through a ResultMappingCollector built from this collector and the number
    // 11 instead of being emitted directly.
    networkSource.getCIDList(token, businessUnitId).collect(ResultMappingCollector(this, 11))
}
