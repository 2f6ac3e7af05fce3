/*
 * Provides TopupRepository objects for dependency injection from a provider of
 * TopupNetworkDataSource, with static create and newInstance helpers for building the factory or
 * the repository directly.
 */
package com.project.sybelix.business.repository;

import com.project.sybelix.business.data.network.topup.TopupNetworkDataSource;

public final class TopupRepository_Factory implements javax.inject.Provider {
    private final javax.inject.Provider topupNetworkDataSourceProvider;

    public TopupRepository_Factory(javax.inject.Provider topupNetworkDataSourceProvider) {
        this.topupNetworkDataSourceProvider = topupNetworkDataSourceProvider;
    }

    public static TopupRepository_Factory create(javax.inject.Provider topupNetworkDataSourceProvider) {
        return new TopupRepository_Factory(topupNetworkDataSourceProvider);
    }

    @Override
    public TopupRepository get() {
        // Nothing is cached: every call constructs a new repository, and a mistyped provider value
        // throws ClassCastException.
        return newInstance((TopupNetworkDataSource) this.topupNetworkDataSourceProvider.get());
    }

    public static TopupRepository newInstance(TopupNetworkDataSource topupNetworkDataSource) {
        return new TopupRepository(topupNetworkDataSource);
    }
}
