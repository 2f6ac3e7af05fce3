/*
 * Streams a trade's seller-view details as Results.
 */
package com.sybelix.trading.business.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun MyTradeRepository.getSellerViewDetails(
    authToken: String,
    tradeId: String
): Flow<Result> = flow {
    // Each response goes to the mapper, handed this flow's collector.
    tradeBuyApi.getSellerViewDetails(authToken, tradeId).collect(SellerViewDetailsMapper(this))
}
