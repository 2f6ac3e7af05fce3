package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.myBusinesses.MyBusinessesNetworkDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * page and limit are passed on as strings, unchanged, inside a deferred Flow.
 */
public final class MyBusinessesRepository {

    public final MyBusinessesNetworkDataSource dataSource;

    public final Flow getMyBusinesses(String token, String userId, String page, String limit) {
        return FlowKt.flow(new MyBusinessesRepository$getMyBusinesses$2(this, token, userId, page, limit, null));
    }

    public MyBusinessesRepository(MyBusinessesNetworkDataSource myBusinessesNetworkDataSource) {
        this.dataSource = myBusinessesNetworkDataSource;
    }
}
