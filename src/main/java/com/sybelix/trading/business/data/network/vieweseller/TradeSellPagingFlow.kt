package com.sybelix.trading.business.data.network.vieweseller

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource

/**
 * Issues the paginated seller-trade request and collects the remote flow into
 * [ViewSellerPagingMapper], which forwards to [collector].
 */
internal suspend fun collectTradeSellPages(
    source: ViewSellerNetworkSource,
    token: String,
    businessId: String,
    collector: FlowCollector<Resource<Any?>>,
) {
    // The cast fails with ClassCastException when networkDataSource is any other implementation,
    // because the paging request is only reached through TradingRetrofitServiceImpl.
    val service = source.networkDataSource as TradingRetrofitServiceImpl
    // Collection suspends until the remote flow completes, with each page passing through the
    // mapper.
    service.getSellerTradePagingList(bearerToken = token, businessId = businessId)
        .collect(ViewSellerPagingMapper(collector, source))
}
