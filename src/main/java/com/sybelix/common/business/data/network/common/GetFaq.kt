/*
 * Requests FAQ entries from the service and suspends while the flow is collected by a FaqMapper
 * that holds this collector and the repository.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Token and type are forwarded unchanged.
 */
internal suspend fun FlowCollector<ViewState>.getFAQ(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    type: String
) {
    repository.retrofitService.getFAQ(token, type)
        .collect(FaqMapper(this, repository))
}
