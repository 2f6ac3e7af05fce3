/*
 * Forwards the token and id to getDeleteList and collects the flow with a DeleteResultMapper that
 * receives only this collector, not the repository.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.getDeleteList(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    id: String,
) {
    repository.retrofitService.getDeleteList(token, id).collect(
        DeleteResultMapper(this)
    )
}
