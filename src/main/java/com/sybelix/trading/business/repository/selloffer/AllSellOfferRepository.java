/*
 * Gives the sell-offer paging list as a cold flow. The flow's body is a helper object built from
 * this repository and the seven query arguments, and that helper does the collection.
 */
package com.sybelix.trading.business.repository.selloffer;

import androidx.paging.PagingData;

import com.sybelix.trading.business.data.network.allSellOffer.AllSellOfferNetworkDataSource;
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class AllSellOfferRepository {
    public final AllSellOfferNetworkDataSource api;

    /**
     * A new helper is built on every collection, so collecting twice runs the request twice.
     * Arguments pass through in the order received, and page is a nullable Integer. The helper
     * receives this repository, so it can reach api through the public field.
     */
    public final Flow<PagingData<SellOfferListData>> getActivitySellOfferList(String token, String type, String sortBy, String order, String search,
            String type2, Integer page) {
        // The collector and the continuation are supplied once the flow starts.
        return FlowKt.flow((collector, continuation) -> new AllSellOfferRepositoryGetActivitySellOfferList2(this,
                token, type, sortBy, order, search, type2, page)
                .invoke((FlowCollector) collector, continuation));
    }

    public AllSellOfferRepository(AllSellOfferNetworkDataSource api) {
        this.api = api;
    }
}
