/*
 * Exposes the sell offer activity list as a cold flow. Each collection calls
 * collectActivitySellOfferList with the collector, this source, the filters and the continuation,
 * and that function does the work for that collection. The marker and mapper sit in final fields,
 * so the flow function, given this, can reach them.
 */
package com.sybelix.trading.business.data.network.allSellOffer;

import app.mapper4.ModelMapper;

import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class AllSellOfferNetworkDataSourceImpl implements AllSellOfferNetworkDataSource
{

    public final NetworkMarker dataSource;

    public final ModelMapper repository;

    public AllSellOfferNetworkDataSourceImpl(NetworkMarker dataSource,ModelMapper repository)
    {
        this.dataSource = dataSource;
        this.repository = repository;
    }

    public final Flow getActivitySellOfferList(String token, String commodityId, String varietyId, String stateId, String districtId, String status, Integer page)
    {
        return FlowKt.flow((collector, continuation) -> ActivitySellOfferFlowKt.collectActivitySellOfferList((FlowCollector) collector,
                this, token, commodityId, varietyId, stateId, districtId, status, page, continuation));
    }

}
