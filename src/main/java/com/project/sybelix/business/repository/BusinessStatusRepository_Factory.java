/*
 * Creates BusinessStatusRepository objects from an injected provider of
 * BusinessStatusNetworkDataSource; create and newInstance are static, so callers need no factory
 * instance to use them.
 */
package com.project.sybelix.business.repository;

import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSource;

public final class BusinessStatusRepository_Factory implements javax.inject.Provider {
    private final javax.inject.Provider businessStatusNetworkDataSourceProvider;

    public BusinessStatusRepository_Factory(javax.inject.Provider businessStatusNetworkDataSourceProvider) {
        this.businessStatusNetworkDataSourceProvider = businessStatusNetworkDataSourceProvider;
    }

    public static BusinessStatusRepository_Factory create(javax.inject.Provider businessStatusNetworkDataSourceProvider) {
        return new BusinessStatusRepository_Factory(businessStatusNetworkDataSourceProvider);
    }

    @Override
    public BusinessStatusRepository get() {
        // A new repository is built on every call from whatever the provider returns at that
        // moment; a value of the wrong type fails the cast.
        return newInstance((BusinessStatusNetworkDataSource) this.businessStatusNetworkDataSourceProvider.get());
    }

    public static BusinessStatusRepository newInstance(BusinessStatusNetworkDataSource businessStatusNetworkDataSource) {
        return new BusinessStatusRepository(businessStatusNetworkDataSource);
    }
}
