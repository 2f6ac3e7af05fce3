/*
 * Wraps a cache source and a network source behind two methods, each returning a flow whose
 * coroutine block gets this repository and so reaches both sources through its fields.
 */
package com.sybelix.qc.business.repository;

import com.sybelix.qc.business.data.cache.CacheDataSource;
import com.sybelix.qc.business.data.network.NetworkDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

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

    public final Flow execute() {
        // Each call builds a new block, so every collection runs its own pass.
        return FlowKt.flow(new DemoRepositoryQc$execute$2(this, null));
    }

    public final Flow getUsers() {
        return FlowKt.flow(new DemoRepositoryQc$getUsers$2(this, null));
    }
}
