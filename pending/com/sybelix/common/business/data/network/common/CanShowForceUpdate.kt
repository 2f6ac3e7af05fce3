package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the service flow completes, passing each upstream value to ForceUpdateMapper,
 * which is given this collector and the repository.
 */
internal suspend fun FlowCollector<DataState<AppUpdateResponse>?>.canShowForceUpdate(
    repository: CommonNetworkDataSourceImpl,
    version: String,
) {
    repository.retrofitService.getNotifications(version).collect(ForceUpdateMapper(this, repository))
}
