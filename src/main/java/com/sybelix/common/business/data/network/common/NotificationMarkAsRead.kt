/*
 * Marks one notification, identified by uniqueId, through the service and collects the response
 * flow with a NotificationMarkAsReadFlowMapper that receives only this collector.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.notificationMarkAsRead(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    uniqueId: String,
) {
    repository.retrofitService.notificationMarkAsRead(token, uniqueId).collect(
        NotificationMarkAsReadFlowMapper(this)
    )
}
