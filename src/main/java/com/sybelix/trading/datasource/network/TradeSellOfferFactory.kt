/*
 * Gives Paging a factory for ChooseSellOfferPagingSource, with one token, business, commodity,
 * variant and measurement unit bound into it, so every source it makes gets the same arguments.
 */
package com.sybelix.trading.datasource.network

import app.result.ErrorParser
import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.tradeSellOffer.TradeChooseOfferList
import com.sybelix.trading.datasource.network.pagging.choose.ChooseSellOfferPagingSource
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices

/**
 * Each invocation creates a fresh source, since Paging needs a new instance after invalidation;
 * errorUtils goes last in the constructor.
 */
internal fun tradeSellOfferFactory(
    webServices: TradingWebServices,
    errorUtils: ErrorParser,
    token: String,
    businessId : String,
    commodityId : String,
    commodityVariantId : String,
    measurementUnit : String

): () -> PagingSource<Int, TradeChooseOfferList> = {
    ChooseSellOfferPagingSource(webServices, token, businessId, commodityId,
                                commodityVariantId, measurementUnit, errorUtils)
}
