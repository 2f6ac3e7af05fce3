/*
 * Gives Paging a factory for TradeSentRequestPagingSource, with one token, trade lead and business
 * bound into it.
 */
package com.sybelix.trading.datasource.network

import app.result.ErrorParser
import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.bidDetails.Records
import com.sybelix.trading.datasource.network.pagging.TradeSentRequestPagingSource
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices

/**
 * Each call builds a new source, as Paging needs a fresh instance after every invalidation;
 * errorUtils moves to the last constructor argument.
 */
internal fun tradeSentRequestFactory(
    webServices: TradingWebServices,
    errorUtils: ErrorParser,
    authToken: String,
    listAll: Boolean,
    tradeLeadId: String,
    businessId: String

): () -> PagingSource<Int, Records> = {
    TradeSentRequestPagingSource(webServices, authToken, listAll, tradeLeadId, businessId, errorUtils)
}
