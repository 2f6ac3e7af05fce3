/*
 * Forwards packaging-type responses from the network source, emitting one mapped result per
 * upstream emission with the success payload asserted non-null as a list.
 */
package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.datasource.network.models.tradeLeadUnit.PackagingTypeResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.getPackagingTypeCollect(
    networkSource: TradingNetworkDataSource,
    authToken: String
) {
    networkSource.getPackagingType(authToken).collect { result ->
        emit(result.mapSuccess<Any?, List<PackagingTypeResponse>> { it!! })
    }
}
