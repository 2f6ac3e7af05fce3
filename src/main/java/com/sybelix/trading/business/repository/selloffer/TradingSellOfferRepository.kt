/*
 * Turns sell-offer creation and modification into cold flows that call the data source only when
 * collected, piping its results through a per-type collector into the returned flow; each
 * collection repeats the call.
 */
package com.sybelix.trading.business.repository.selloffer

import com.sybelix.trading.business.data.network.selloffer.TradingNetworkSellOfferDataSource
import com.sybelix.trading.business.data.network.selloffer.TradingNetworkSellOfferDataSourceImpl
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferResponse
import app.parcel2.CreateSellOfferResponse
import app.result2.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TradingSellOfferRepository (
    private val dataSource: TradingNetworkSellOfferDataSource
) {

    /**
     * The cast requires dataSource to be a TradingNetworkSellOfferDataSourceImpl at runtime; any
     * other implementation throws ClassCastException once the flow is collected.
     */
    suspend fun createSellOffer(authToken: String, request: CreateSellOfferRequest): Flow<Resource<CreateSellOfferResponse>> = flow {
        // The flow builder's own collector, handed on so that the relayed values come out of the
        // returned flow.
        val downstream = this
        (dataSource as TradingNetworkSellOfferDataSourceImpl).createSellOffer(
            authToken,
            request
        ).collect(CreateSellOfferCollector(downstream))
    }

    /**
     * The same pattern as createSellOffer, using the same cast precondition, with
     * ModifySellOfferCollector doing the relaying.
     */
    suspend fun modifySellOffer(authToken: String, request: ModifySellOfferRequest): Flow<Resource<ModifySellOfferResponse>> = flow {
        val downstream = this
        (dataSource as TradingNetworkSellOfferDataSourceImpl).modifySellOffer(
            authToken,
            request
        ).collect(ModifySellOfferCollector(downstream))
    }
}
