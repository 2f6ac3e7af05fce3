/*
 * Re-types the sent-RFQ detail network stream into a stream of SentData for getSentRfqDetail.
 * Errors and loading flags are rebuilt with the new type, and a success is mapped through
 * EntityMapper.toSentRfqData.
 */
package com.sybelix.listing.business.data.network.sentrfq.detail

import com.sybelix.listing.datasource.network.models.rfq.sentrfq.SentRfqDetailNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import app.rfq.SentData
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class SentRfqDetailCollector(
    val collector: FlowCollector<Resource<SentData>>,
    val dataSource: SentRfqDetailDataSourceImpl,
) : FlowCollector<Resource<SentRfqDetailNetworkResponse>> {

    override suspend fun emit(value: Resource<SentRfqDetailNetworkResponse>) {
        handleResult(value)
    }

    suspend fun handleResult(resource: Resource<SentRfqDetailNetworkResponse>) {
        when (resource) {
            is ErrorState -> {
                collector.emit(ErrorState(resource.exception))
            }
            is LoadingState -> {
                collector.emit(LoadingState(resource.isLoading))
            }
            is SuccessState -> {
                // If a success carries a null data field, the !! throws, and the flow ends with
                // that exception instead of an ErrorState.
                val entity = app.mapper.EntityMapper.toSentRfqData(resource.data.data!!)
                collector.emit(SuccessState(entity))
            }
        }
    }
}
