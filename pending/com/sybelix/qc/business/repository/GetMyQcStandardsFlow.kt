/*
 * Builds a cold flow of the caller's own quality standards, passing search and filter terms to the
 * network source and emitting through a dedicated collector.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.network.qcStandard.QcStandardNetworkDataSourceImpl
import kotlinx.coroutines.flow.flow

/**
 * isSlcmUser is forwarded as the source's isSlcm flag.
 */
internal fun QcStandardRepository.getMyQcStandardsFlow(
    token: String,
    businessId: String,
    search: String,
    filterBy: String,
    isSlcmUser: Boolean
) = flow {
    (source as QcStandardNetworkDataSourceImpl).getMyQcStandards(
        token = token,
        businessId = businessId,
        search = search,
        filterBy = filterBy,
        isSlcm = isSlcmUser
    ).collect(MyQcStandardCollector(flow = this))
}
