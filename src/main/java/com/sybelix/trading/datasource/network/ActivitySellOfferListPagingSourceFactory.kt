/*
 * Supplies paging sources for filtered sell-offer lists. The class is itself a no-argument
 * function that holds the service, token and filter values, and each call wraps them in a new
 * ActivitySellOfferPagingSource along with the service's webServices and errorUtils.
 */
package com.sybelix.trading.datasource.network

import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.sellOfferList.SellOfferListNetworkData
import com.sybelix.trading.datasource.network.pagging.ActivitySellOfferPagingSource

internal class ActivitySellOfferListPagingSourceFactory constructor(
    private val repository: TradingRetrofitServiceImpl,
    private val token: String,
    private val businessId: String,
    private val commodityVariantName: String,
    private val commodityName: String,
    private val state: String,
    private val market: String,
    private val sort: Int?,
) : () -> PagingSource<Int, SellOfferListNetworkData> {


    /**
     * Each call builds a fresh source because a PagingSource cannot be reused once it has been
     * invalidated.
     */
    override fun invoke(): PagingSource<Int, SellOfferListNetworkData> {
        return ActivitySellOfferPagingSource(
            repository.webServices,
            token,businessId,commodityVariantName,commodityName,state,market,sort, repository.errorUtils
        )
    }
}
