/*
 * Converts an order list response through the data source's network mapper and forwards it, one
 * state out for each state in.
 */
package com.sybelix.listing.business.data.network.order

import com.sybelix.listing.datasource.network.models.ordersList.OrderListNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Collector that maps order list network responses to domain models and emits them downstream.
 */
class OrderListFlowMapper(
    val downstream: FlowCollector<Resource<Any?>>,
    val dataSource: OrderNetworkDataSourceImpl
)

    : FlowCollector<Resource<OrderListNetworkResponse>> {

    suspend fun mapResult(result: Resource<OrderListNetworkResponse>) {
        when (result) {
            is SuccessState -> {
                // Conversion is delegated to toOrderListModel on the response's data. Whatever
                // type that returns is passed unchanged, since the Resource<Any?> downstream
                // accepts it.
                downstream.emit(SuccessState(dataSource.networkMapper.toOrderListModel(result.data.data)))

            }

            is ErrorState -> {
                // Errors keep the original exception object.
                downstream.emit(
                    ErrorState(
                        result.exception
                    )
                )
            }

            is LoadingState -> {
                // The loading flag is copied, true or false.
                downstream.emit(LoadingState(result.isLoading))
            }
        }
    }

    override suspend fun emit(value: Resource<OrderListNetworkResponse>) {
        mapResult(value)
    }
}
