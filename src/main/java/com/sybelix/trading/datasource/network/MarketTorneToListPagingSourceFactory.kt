/*
 * Supplies new MarketTorneToPagingSource instances, with Int page keys and TorneToListNetworkData
 * items, in the same way as the sell-offer factory. Changing a filter means building a new
 * factory, because every filter is a private val read on each invoke.
 */
package com.sybelix.trading.datasource.network

import androidx.paging.PagingSource
import app.result.ErrorParser
import com.sybelix.trading.datasource.network.models.torneToList.TorneToListNetworkData
import com.sybelix.trading.datasource.network.pagging.MarketTorneToPagingSource
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices

internal class MarketTorneToListPagingSourceFactory(
    private val webServices: TradingWebServices,
    private val errorParser: ErrorParser,
    private val token: String,
    private val commodityId: String,
    private val commodityVariantname: String,
    private val state: String,
    private val district: String,
    private val market: String,
    private val sort: Int,
    private val isActive: String,
    private val businessId: String
) :
    () -> PagingSource<Int, TorneToListNetworkData> {

    /**
     * sort is an Int and isActive a String, both passed through unchanged; no value is checked or
     * converted here.
     */
    override fun invoke(): PagingSource<Int, TorneToListNetworkData> {
        // Argument order differs from the constructor here, with sort and errorParser first, and
        // must match MarketTorneToPagingSource's parameters.
        return MarketTorneToPagingSource(sort,errorParser,webServices,token,commodityId, commodityVariantname,state,district,market,isActive,businessId)
    }
}
