package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.torneto.TorneToNetworkDataSource
import app.result2.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the cancel flow completes; every emitted value is handled by
 * CancelTorneToStateCollector, which receives this collector to emit into.
 */
suspend fun FlowCollector<Resource<Any?>>.emitCancelTorneTo(
    networkSource: TorneToNetworkDataSource,
    token: String,
    tradeId: String,
    businessId: String
) = networkSource.cancelTorneTo(
    token,
    tradeId,
    businessId
).collect(
    CancelTorneToStateCollector(this)
)
