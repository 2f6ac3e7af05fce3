/*
 * Exposes the data source's commodity, state, district, market and commodity-variant queries as
 * cold flows that forward every emitted value unchanged. The data source is only called when a
 * returned flow is collected, and again on each new collection.
 */
package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import kotlinx.coroutines.flow.flow

// Each call fetches the data source's flow and re-emits its values.
class MarketFilterRepository(private val dataSource: TradingNetworkDataSource) {
    suspend fun getCommodities(
        token: String,
        isAIModelAvailable: Boolean = false
    ) = flow {
        // Callers that omit the AI-model flag query the data source with false.
        dataSource.getCommodities(token, isAIModelAvailable).collect { emit(it) }
    }

    suspend fun getStateList(token: String) = flow {
        dataSource.getStateList(token).collect { emit(it) }
    }

    suspend fun getDistrictList(
        token: String,
        state: String
    ) = flow {
        dataSource.getDistrictList(token, state).collect { emit(it) }
    }

    suspend fun getMarketList(
        token: String,
        state: String
    ) = flow {
        // Markets are looked up by state alone, taking the same arguments as the district query.
        dataSource.getMarketList(token, state).collect { emit(it) }
    }

    suspend fun getCommodityVariantList(
        token: String,
        commodityId: String
    ) = flow {
        dataSource.getCommodityVariantList(token, commodityId).collect { emit(it) }
    }
}
