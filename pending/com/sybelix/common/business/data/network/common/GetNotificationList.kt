package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector

/**
 * The four filter and sort arguments are forwarded in this order with no defaults or validation.
 * The result type allows a null NotificationResponse inside DataState.
 */
internal suspend fun FlowCollector<DataState<NotificationResponse?>?>.getNotificationList(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    sortOrder: Int,
    filterByBusiness: String,
    filterByReadStatus: String,
    sortBy: String,
) {
    repository.retrofitService.getNotificationList(
        token,
        sortOrder,
        filterByBusiness,
        filterByReadStatus,
        sortBy,
    ).collect(NotificationListFlowMapper(this, repository))
}
