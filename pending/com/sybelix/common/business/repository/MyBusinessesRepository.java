package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.myBusinesses.MyBusinessesNetworkDataSource;

import kotlinx.coroutines.flow.k2_2;

/**
 * page and limit are passed on as strings, unchanged, inside a deferred k2_2.
 */
public final class MyBusinessesRepository {

    public final MyBusinessesNetworkDataSource dataSource;

    public final k2_2 getMyBusinesses(String token, String userId, String page, String limit) {
        return new k2_2(new MyBusinessesRepository$getMyBusinesses$2(this, token, userId, page, limit, null));
    }

    public MyBusinessesRepository(MyBusinessesNetworkDataSource myBusinessesNetworkDataSource) {
        this.dataSource = myBusinessesNetworkDataSource;
    }
}
