/*
 * Turns the network query for standards of one commodity variant into a cold flow, with a list
 * collector emitting the mapped results.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.network.qcStandard.QcStandardNetworkDataSourceImpl
import kotlinx.coroutines.flow.flow

/**
 * Unlike the source call, businessId precedes token here, so positional callers must follow this
 * order.
 */
internal fun QcStandardRepository.getQcStandardListFlow(
    businessId: String,
    token: String,
    commodityVariantId: String,
    search: String,
    filterBy: String,
    isSlcmUser: Boolean
) = flow {
    (source as QcStandardNetworkDataSourceImpl).getQcStandardList(
        token = token,
        commodityVariantId = commodityVariantId,
        businessId = businessId,
        search = search,
        filterBy = filterBy,
        isSlcm = isSlcmUser
    ).collect(QcStandardListCollector(flow = this))
}
