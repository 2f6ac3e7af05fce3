package com.sybelix.common.business.data.network.myBusinesses;

import com.sybelix.common.datasource.network.CommonRetrofitService;

import app.mapper2.EntityMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Each method only builds a Flow around a block object; any request runs inside that block, not at
 * call time.
 */
public final class MyBusinessesNetworkDataSourceImpl implements MyBusinessesNetworkDataSource {
    public final CommonRetrofitService retrofitService;
    public final EntityMapper dataMapper;

    public MyBusinessesNetworkDataSourceImpl(CommonRetrofitService retrofitService, EntityMapper dataMapper) {
        this.retrofitService = retrofitService;
        this.dataMapper = dataMapper;
    }

    /**
     * All four arguments are handed to the block unchanged, with no null or empty checks here.
     */
    public final Flow getMyBusinesses(String token, String userId, String businessId, String query) {
        MyBusinessesNetworkDataSourceImpl$getMyBusinesses$2 block = new MyBusinessesNetworkDataSourceImpl$getMyBusinesses$2(this,
                token, userId, businessId, query, null);
        // A new Flow is built per call, so separate calls never share state through this method.
        return FlowKt.flow(block);
    }
}
