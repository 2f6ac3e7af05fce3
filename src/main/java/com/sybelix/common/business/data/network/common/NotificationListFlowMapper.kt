/*
 * Passes a notification list result on to the upstream collector, making at most one emission per
 * value received. Errors and loading flags are rebuilt unchanged, while a success payload is read
 * as NotificationListResponse and converted through the data source's profileMapper.
 */
package com.sybelix.common.business.data.network.common

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.notification.NotificationListResponse
import kotlinx.coroutines.flow.FlowCollector

class NotificationListFlowMapper constructor(
    private val upstream: FlowCollector<ViewState>,
    private val dataSource: CommonNetworkDataSourceImpl
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapNotificationList(value)
    }


    private suspend fun mapNotificationList(value: ViewState) {
        when (value) {
            is ResultError -> {
                upstream.emit(ResultError(value.exception))
            }
            is LoadingState -> {
                upstream.emit(LoadingState(value.isLoading))
            }

            is ResultSuccess -> {
                // A payload that is not a NotificationListResponse makes this cast throw
                // ClassCastException out of emit, before anything is emitted.
                upstream.emit(
                    ResultSuccess(
                        dataSource.profileMapper.mapCouponsOrNotifications(
                            value.data as NotificationListResponse
                        )
                    )
                )
            }
        }
    }
}
