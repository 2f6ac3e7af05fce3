/*
 * Builds an Int-keyed paging source of seller records for one business, passing it the shared web
 * service, the error parser, the token and the business id.
 */
package com.sybelix.trading.datasource.network

import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.seller.SellerRecords
import com.sybelix.trading.datasource.network.pagging.TradingSellerListPagingSource

internal fun TradingRetrofitServiceImpl.sellerTradePagingSource(
    token: String,
    businessId: String,
): PagingSource<Int, SellerRecords> {
    return TradingSellerListPagingSource(webServices, token, errorUtils, businessId)
}
