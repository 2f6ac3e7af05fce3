/*
 * Gives Paging a factory for TradeReceiveRequestPagingSource, with one token, trade lead and
 * business bound into it.
 */
package com.sybelix.trading.datasource.network

import app.result.ErrorParser
import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.bidDetails.Record
import com.sybelix.trading.datasource.network.pagging.TradeReceiveRequestPagingSource
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices

/**
 * Each call builds a new source, as Paging needs a fresh instance after every invalidation;
 * errorUtils moves to the last constructor argument.
 */
internal fun tradeReceiveRequestFactory(
    webServices: TradingWebServices,
    errorUtils: ErrorParser,
    authToken: String,
    listAll: Boolean,
    tradeLeadId: String,
    businessId: String

): () -> PagingSource<Int, Record> = {
    TradeReceiveRequestPagingSource(webServices, authToken, listAll, tradeLeadId, businessId, errorUtils)
}
