/*
 * Adapts the raw network flow for a cancelled RFQ detail into a flow of SentData. Each Resource it
 * receives is re-emitted downstream: error and loading states are copied with their exception or
 * flag, and a success payload is converted through EntityMapper.
 */
package com.sybelix.listing.business.data.network.cancelledRFQ.detail

import app.mapper.EntityMapper
import app.rfq.SentData
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.SentRfqDetailNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CancelledRfqDetailCollector(
    private val downstream: FlowCollector<Resource<SentData>>,
    private val dataSource: CancelledRfqDetailDataSourceImpl
) : FlowCollector<Resource<Any?>> {

    override suspend fun emit(value: Resource<Any?>) {

        // A Resource that is none of these three states emits nothing downstream.
        when (value) {
            is ErrorState -> {
                downstream.emit(ErrorState(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
            is SuccessState -> {
                // The cast assumes that every upstream success carries a
                // SentRfqDetailNetworkResponse, and any other payload throws a ClassCastException
                // here.
                val data = (value as SuccessState<SentRfqDetailNetworkResponse>).data
                val respone = data.data
                // The inner data field, not the whole response, goes to the shared mapper.
                val model = EntityMapper.toSentRfqData(respone)
                downstream.emit(SuccessState(model))
            }

        }
    }
}
