/*
 * Builds the paging source for the buyer's trade list, giving it the web services, token, error
 * parser and business id taken from the supplied service implementation.
 */
package com.sybelix.trading.datasource.network

import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.myTrades.buy.Record
import com.sybelix.trading.datasource.network.pagging.myTrades.BuyerTradePagingSource

fun buyerTradeRequestPagingSource(
    tradingRetrofitServiceImpl: TradingRetrofitServiceImpl,
    token: String,
    pageNumber: Int,
    businessId: String
):PagingSource<Int,Record>
{
    return BuyerTradePagingSource(
        tradingWebServices =tradingRetrofitServiceImpl.webServices, token =token,
        errorUtils =tradingRetrofitServiceImpl.errorUtils, businessId =businessId
    )
}
