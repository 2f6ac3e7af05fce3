/*
 * Queries the verification status for the given id with the token and collects the flow through a
 * UserVerificationFlowMapper holding only this collector.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.getUserVerificationStatus(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    id: String,
) {
    repository.retrofitService.getUserVerificationStatus(token, id)
        .collect(UserVerificationFlowMapper(this))
}
