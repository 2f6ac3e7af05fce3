/*
 * Sends the version string to the service's canShowForceUpdate flow and collects it through a
 * ForceUpdateMapper built from this collector and the repository.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.canShowForceUpdate(
    repository: CommonNetworkDataSourceImpl,
    version: String,
) {
    repository.retrofitService.canShowForceUpdate(version).collect(ForceUpdateMapper(this, repository))
}
