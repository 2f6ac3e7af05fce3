package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.torneto.TorneToNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.trading.datasource.network.models.torneto.ModifyBuyBidRequest

/**
 * A null request is forwarded unchecked to modifyTorneTo; emissions go through
 * ModifyTorneToFlowCollector into this collector until the flow completes.
 */
suspend fun FlowCollector<Any?>.emitModifyTorneTo(
    networkSource: TorneToNetworkDataSource,
    token: String,
    request: ModifyBuyBidRequest?
) = networkSource.modifyTorneTo(
    token,
    request
).collect(
    ModifyTorneToFlowCollector(this)
)
