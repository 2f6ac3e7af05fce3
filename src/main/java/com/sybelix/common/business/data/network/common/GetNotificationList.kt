package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The page and the three filter arguments are forwarded in this order with no defaults or
 * validation.
 */
internal suspend fun FlowCollector<ViewState>.getNotificationList(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    page: Int,
    businessId: String?,
    type: String?,
    status: String,
) {
    repository.retrofitService.getNotificationList(
        token,
        page,
        businessId,
        type,
        status,
    ).collect(NotificationListFlowMapper(this, repository))
}
