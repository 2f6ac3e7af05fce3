/*
 * Rewraps each state of the reject request for the outer flow: loading and error pass through
 * unchanged, and a success is reduced to a SentRfqCancelledResponse.
 */
package com.sybelix.listing.business.data.network.receivedrfq.detail

import app.rfq2.SentRfqCancelledResponse
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.sentRfqCancelled.SentRfqCancelledNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Re-emits the reject states; a success keeps the reply's message, status and status code, as the
 * sent-RFQ cancel does.
 */
class RejectRfqCollector(
    private val collector: FlowCollector<Resource<Any>>,
    private val dataSource: ReceivedRfqDetailDataSourceImpl
) : FlowCollector<Resource<SentRfqCancelledNetworkResponse>> {
    /**
     * Only message, status and statusCode are carried over; any other field of the reply is
     * dropped.
     */
    override suspend fun emit(value: Resource<SentRfqCancelledNetworkResponse>) =
        when (value) {
            is ErrorState -> collector.emit(ErrorState(value.exception))
            is LoadingState -> collector.emit(LoadingState(value.isLoading))
            is SuccessState -> collector.emit(SuccessState(SentRfqCancelledResponse(
                message = value.data.message, status = value.data.status, statusCode = value.data.statusCode)))
        }
}
