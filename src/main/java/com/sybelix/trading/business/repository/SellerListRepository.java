/*
 * Gives seller paging data for one commodity and state as a cold flow. Each time the flow is
 * collected, it collects the data source's paging flow straight into its own collector.
 */
package com.sybelix.trading.business.repository;

import androidx.paging.PagingData;

import com.sybelix.trading.business.data.network.vieweseller.ViewSellerDataSource;
import com.sybelix.trading.business.domain.model.sellerlist.SellerListRecord;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SellerListRepository {
    public final ViewSellerDataSource api;

    /**
     * Building the flow sends no request. Each collection calls getTradeSellPagingList again, so
     * two collectors get two separate upstream flows.
     */
    public final Flow<PagingData<SellerListRecord>> getSellerPagingList(String commodityId, String stateId) {
        // The data source's pages are forwarded as they come; its own mapper already maps each item.
        return FlowKt.flow((collector, continuation) -> api.getTradeSellPagingList(commodityId, stateId)
                .collect((FlowCollector) collector, continuation));
    }

    public SellerListRepository(ViewSellerDataSource api) {
        this.api = api;
    }
}
