/*
 * Exposes the buy bid activity list as a cold flow. Every collection runs
 * collectActivityTorneToList with the collector, this source, the filters and the continuation, so
 * nothing runs before collection and each re-collection repeats the work. The marker and
 * OkHttpClient are set once and shared by all collections.
 */
package com.sybelix.trading.business.data.network.allTorneTo;

import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;

public final class AllTorneToNetworkDataSourceImpl implements AllTorneToNetworkDataSource
{

    public final NetworkMarker dataSource;
    public final OkHttpClient client;

    public AllTorneToNetworkDataSourceImpl(NetworkMarker dataSource,OkHttpClient client)
    {
        this.dataSource = dataSource;
        this.client = client;
    }

    public final Flow getActivityTorneToList(String token, String commodityId, String varietyId, String stateId, String districtId, String status, Integer page)
    {
        return FlowKt.flow((collector, continuation) -> ActivityTorneToFlowKt.collectActivityTorneToList((FlowCollector) collector,
                this, token, commodityId, varietyId, stateId, districtId, status, page, continuation));
    }
}
