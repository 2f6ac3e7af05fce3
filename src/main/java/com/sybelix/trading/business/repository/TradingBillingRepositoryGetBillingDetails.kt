/*
 * Forwards billing-details responses from the network source, emitting one mapped result per
 * upstream emission; a null success payload throws NullPointerException.
 */
package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.data.network.TradingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.getBillingDetailsCollect(
    networkSource: TradingNetworkDataSource,
    token: String,
    businessId: String
) {
    // Fails with ClassCastException unless the source is a TradingNetworkDataSourceImpl.
    val source = networkSource as TradingNetworkDataSourceImpl
    source.getBillingDetails(token, businessId).collect { response ->
        emit(response.mapSuccess<Any?, Double> { it!! })
    }
}
