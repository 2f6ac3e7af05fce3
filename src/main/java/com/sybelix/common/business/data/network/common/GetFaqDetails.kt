package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requests FAQ details with only the token, suspending until the flow ends, with each value passed
 * to a FaqDetailsFlowMapper given this collector and the repository.
 */
internal suspend fun FlowCollector<ViewState>.getFAQDetails(
    repository: CommonNetworkDataSourceImpl,
    token: String
) {
    repository.retrofitService.getFAQDetails(token).collect(FaqDetailsFlowMapper(this, repository))
}
