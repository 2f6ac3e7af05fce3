package com.sybelix.common.business.data.network.myBusinesses;

import com.sybelix.common.datasource.network.CommonRetrofitService;

import app.mapper2.EntityMapper;

import kotlinx.coroutines.flow.k2_2;

/**
 * Each method only builds a k2_2 around a block object; any request runs inside that block, not at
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
    public final k2_2 getMyBusinesses(String token, String userId, String businessId, String query) {
        MyBusinessesNetworkDataSourceImpl$getMyBusinesses$2 block = new MyBusinessesNetworkDataSourceImpl$getMyBusinesses$2(this,
                token, userId, businessId, query, null);
        // A new k2_2 is built per call, so separate calls never share state through this method.
        return new k2_2(block);
    }
}
