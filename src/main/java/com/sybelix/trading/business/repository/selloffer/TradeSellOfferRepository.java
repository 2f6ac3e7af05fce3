/*
 * Gives paged sell offers to choose from as a cold flow. Its body is a helper built from this
 * repository and the six query arguments, and that helper receives the collector and continuation.
 */
package com.sybelix.trading.business.repository.selloffer;

import androidx.paging.PagingData;

import com.sybelix.trading.business.data.network.tradeSellOffer.TradeSellOfferDataSource;
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class TradeSellOfferRepository {
    public final TradeSellOfferDataSource api;

    /**
     * Unlike the all-offers list, page comes second here, and the helper receives the arguments in
     * exactly this order. A fresh helper runs on every collection of the returned flow.
     */
    public final Flow<PagingData<ChooseOfferDomain>> getTradeSellOffer(String token, Integer page, String type, String sortBy, String order, String search) {
        // The collector and the continuation are supplied once the flow starts.
        return FlowKt.flow((collector, continuation) -> new TradeSellOfferRepositoryGetTradeSellOffer2(this, token,
                page, type, sortBy, order, search)
                .invoke((FlowCollector) collector, continuation));
    }

    public TradeSellOfferRepository(TradeSellOfferDataSource api) {
        this.api = api;
    }
}
