package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.torneto.TorneToNetworkDataSource
import com.sybelix.trading.datasource.network.models.torneto.TorneToNetworkRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null request is passed straight to createTorneTo without a check here; results reach this
 * collector through CreateTorneToFlowCollector, suspending until completion.
 */
suspend fun FlowCollector<Any?>.emitCreateTorneTo(
    networkSource: TorneToNetworkDataSource,
    token: String,
    request: TorneToNetworkRequest?
) = networkSource.createTorneTo(
    token,
    request
).collect(
    CreateTorneToFlowCollector(this)
)
