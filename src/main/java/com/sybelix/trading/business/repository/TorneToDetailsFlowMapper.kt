/*
 * Relays TorneToListData results to a wrapped collector one for one;
 * MyBidRepository.getTorneToDetails builds it around its own flow collector.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class TorneToDetailsFlowMapper(
    private val upstream: FlowCollector<Resource<TorneToListData>>
) : FlowCollector<Resource<TorneToListData>> {

    /**
     * Every incoming value produces one downstream emit that keeps its subtype and payload. Each
     * emit suspends until the downstream collector has handled it.
     */
    override suspend fun emit(value: Resource<TorneToListData>) {
        when (value) {
            is Error -> upstream.emit(
                Error(value.exception)
            )

            is LoadingState -> upstream.emit(
                LoadingState(value.isLoading)
            )

            is Success -> upstream.emit(
                Success(
                    value.data
                )
            )
        }
    }
}
