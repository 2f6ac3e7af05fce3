/*
 * Sends a logout request with the token and collects the resulting flow through a
 * LogoutFlowMapper, which is given only this collector.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.logoutUser(
    repository: CommonNetworkDataSourceImpl,
    token: String,
) {
    repository.retrofitService.logoutUser(token).collect(LogoutFlowMapper(this))
}
