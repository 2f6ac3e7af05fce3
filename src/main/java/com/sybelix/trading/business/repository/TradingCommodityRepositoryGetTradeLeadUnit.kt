/*
 * Collects the trade-lead-unit flow for the given token and re-emits each response into the
 * receiving collector in the same order, so the call suspends until the upstream flow completes.
 */
package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.datasource.network.models.tradeLeadUnit.TradeLeadUnitNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits trade-lead units as non-null TradeLeadUnitNetworkResponse; a null success payload throws
 * NullPointerException.
 */
internal suspend fun FlowCollector<Any?>.getTradeLeadUnitCollect(
    networkSource: TradingNetworkDataSource,
    token: String
) {
    networkSource.getTradeLeadUnit(token).collect { result ->
        emit(result.mapSuccess<Any?, TradeLeadUnitNetworkResponse> { it!! })
    }
}
