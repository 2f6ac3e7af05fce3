package com.sybelix.trading.datasource.network

import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.allTorneToList.AllTorneToListNetworkData
import com.sybelix.trading.datasource.network.pagging.ActivityTorneToPagingSource as AllTorneToListPagingSource

/**
 * Hands the filters and errorUtils to AllTorneToListPagingSource; null state, market or sort pass
 * through unchanged.
 */
fun TradingRetrofitServiceImpl.getActivityTorneToListPagingSource(
    token: String,
    businessId: String,
    commodityVariantname: String,
    commodityName: String,
    state: String?,
    market: String?,
    sort: Int?
): PagingSource<Int, AllTorneToListNetworkData> {
    return AllTorneToListPagingSource(
        webServices, token, businessId, commodityVariantname, commodityName, state, market, sort, errorUtils
    )
}
