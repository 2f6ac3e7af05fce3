/*
 * Passes accept-trade results from a source flow straight on to a wrapped downstream collector.
 * Each collected value becomes exactly one downstream emit, in the same order, and each call
 * suspends until that downstream emit returns.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import com.sybelix.trading.business.domain.model.tradeRequestAcceptBuy.AcceptBuyerTradeResponse
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards accept-trade results one to one, rebuilding each Resource around the
 * same AcceptBuyerTradeResponse, throwable or loading state.
 */
class BuyerAcceptFlowMapper(
    private val upstream: FlowCollector<Resource<AcceptBuyerTradeResponse>>
) : FlowCollector<Resource<AcceptBuyerTradeResponse>> {

    /**
     * Rebuilding keeps both the subtype and the payload, so an Error stays an Error and a Success
     * keeps its data.
     */
    override suspend fun emit(value: Resource<AcceptBuyerTradeResponse>) {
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
