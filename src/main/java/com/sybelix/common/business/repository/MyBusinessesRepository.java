/*
 * Forwards a request for a user's businesses to the network data source and returns that source's
 * Flow of ViewState as it is. The repository adds no Flow wrapper of its own and keeps no state
 * beyond that data source.
 */
package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.myBusinesses.MyBusinessesNetworkDataSource;

import app.result.ViewState;
import kotlinx.coroutines.flow.Flow;

/**
 * page and limit are passed on as strings, unchanged, inside a deferred Flow.
 */
public final class MyBusinessesRepository {

    public final MyBusinessesNetworkDataSource dataSource;

    public final Flow<ViewState> getMyBusinesses(String token, String userId, String page, String limit) {
        return dataSource.getMyBusinesses(token, userId, page, limit);
    }

    public MyBusinessesRepository(MyBusinessesNetworkDataSource myBusinessesNetworkDataSource) {
        this.dataSource = myBusinessesNetworkDataSource;
    }
}
