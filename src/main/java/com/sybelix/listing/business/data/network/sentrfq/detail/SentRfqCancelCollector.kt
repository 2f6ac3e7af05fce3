/*
 * Re-types the network stream of a cancel request into the app's cancel response stream, item by
 * item. Each Resource the network flow emits goes through handleResult, which forwards errors and
 * loading flags and copies message, status and statusCode from a success. It emits on the
 * collector of the flow builder in cancelSentRfq, so order follows the network flow.
 */
package com.sybelix.listing.business.data.network.sentrfq.detail

import app.rfq2.SentRfqCancelledResponse
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.sentRfqCancelled.SentRfqCancelledNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class SentRfqCancelCollector(
    val collector: FlowCollector<Resource<SentRfqCancelledResponse>>,
    val dataSource: SentRfqDetailDataSourceImpl,
) : FlowCollector<Resource<SentRfqCancelledNetworkResponse>> {

    override suspend fun emit(value: Resource<SentRfqCancelledNetworkResponse>) {
        handleResult(value)
    }

    suspend fun handleResult(resource: Resource<SentRfqCancelledNetworkResponse>) {
        when (resource) {
            is ErrorState -> {
                // A new ErrorState is built, carrying only the exception, because its type
                // parameter changes from the network response to the domain response.
                collector.emit(ErrorState(resource.exception))
            }
            is LoadingState -> {
                collector.emit(LoadingState(resource.isLoading))
            }
            is SuccessState -> {
                val entity = SentRfqCancelledResponse(
                    message = resource.data.message,
                    status = resource.data.status,
                    statusCode = resource.data.statusCode,
                )
                collector.emit(SuccessState(entity))
            }
        }
    }
}
