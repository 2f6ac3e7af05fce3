package com.sybelix.trading.business.data.network.allTorneTo;

import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.SafeFlow;

import okhttp3.OkHttpClient;

/**
 * Source for the paged list of the user's own buy bids.
 */
public final class AllTorneToNetworkDataSourceImpl implements AllTorneToNetworkDataSource
{

    public final NetworkMarker dataSource;
    public final OkHttpClient client;

    public AllTorneToNetworkDataSourceImpl(NetworkMarker dataSource,OkHttpClient client)
    {
        this.dataSource = dataSource;
        this.client = client;
    }

    /**
     * page is a boxed Integer, so null may be passed on to the block; the filters are captured as
     * given.
     */
    public final SafeFlow getActivityTorneToList(String token, String commodityId, String varietyId, String stateId, String districtId, String status, Integer page)
    {
        AllTorneToNetworkDataSourceImpl$getActivityTorneToList$2 block = new AllTorneToNetworkDataSourceImpl$getActivityTorneToList$2(this,
                token, commodityId, varietyId, stateId, districtId, status, page, null);
        return new SafeFlow(block);
    }
}
