/*
 * Streams the network source's details for one cid into this collector, so the caller receives
 * them as its own emissions.
 */
package com.sybelix.qc.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.business.data.network.qcImageUpload.QcImageUploadSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.collectCidDetails(
    networkSource: QcImageUploadSource,
    token: String,
    cid: String
) {
    // Each result passes through a ResultMappingCollector built from this collector and the number
    // 10 instead of being emitted directly.
    networkSource.getCIDDetails(token, cid).collect(ResultMappingCollector(this, 10))
}
