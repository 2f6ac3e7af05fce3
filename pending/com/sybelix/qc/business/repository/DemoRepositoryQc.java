package com.sybelix.qc.business.repository;

import com.sybelix.qc.business.data.cache.CacheDataSource;
import com.sybelix.qc.business.data.network.NetworkDataSource;

import kotlinx.coroutines.flow.k2_2;

/**
 * Repository combining the cache and network marker sources; both of its methods return cold
 * flows.
 */
public final class DemoRepositoryQc {

    public final CacheDataSource cacheSource;
    public final NetworkDataSource networkSource;

    public DemoRepositoryQc(
            CacheDataSource cacheSource,
            NetworkDataSource networkSource
    ) {
        this.cacheSource = cacheSource;
        this.networkSource = networkSource;
    }

    public final k2_2 execute() {
        return new k2_2(new DemoRepositoryQc$execute$2(this, null));
    }

    public final k2_2 getUsers() {
        return new k2_2(new DemoRepositoryQc$getUsers$2(this, null));
    }
}
