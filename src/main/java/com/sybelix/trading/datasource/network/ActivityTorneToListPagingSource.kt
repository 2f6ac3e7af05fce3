package com.sybelix.trading.datasource.network

import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.allTorneToList.AllTorneToListNetworkData
import com.sybelix.trading.datasource.network.pagging.ActivityTorneToPagingSource

/**
 * Hands the filters and errorUtils to ActivityTorneToPagingSource; null state, market or sort pass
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
    return ActivityTorneToPagingSource(
        webServices, token, businessId, commodityVariantname, commodityName, state, market, sort, errorUtils
    )
}
