package com.sybelix.trading.business.data.network.myTrades

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the platform-fee invoice download into this collector.
 */
suspend fun FlowCollector<Any?>.collectPlatformFeeInvoice(
    impl: ShipmentNetworkDataSourceImpl,
    token: String,
    tradeId: String,
    businessID: String
) {
    // The result is forwarded through ResultMappingCollector with tag 27; this suspends until the
    // download flow completes.
    (impl.dataSource as TradingRetrofitServiceImpl).downloadPlatformFeeInvoice(
        token = token,
        tradeRequestId = tradeId,
        businessId = businessID
    ).collect(ResultMappingCollector(this, 27))
}
