/*
 * Builds BusinessDeleteRepository objects for dependency injection from one provider of a
 * BusinessDeleteNetworkDataSource. The static create and newInstance methods make the factory or
 * the repository without an existing factory instance.
 */
package com.project.sybelix.business.repository;

import com.project.sybelix.business.data.network.businessDelete.BusinessDeleteNetworkDataSource;

public final class BusinessDeleteRepository_Factory implements javax.inject.Provider {
    private final javax.inject.Provider businessDeleteNetworkDataSourceProvider;

    public BusinessDeleteRepository_Factory(javax.inject.Provider businessDeleteNetworkDataSourceProvider) {
        this.businessDeleteNetworkDataSourceProvider = businessDeleteNetworkDataSourceProvider;
    }

    public static BusinessDeleteRepository_Factory create(javax.inject.Provider businessDeleteNetworkDataSourceProvider) {
        return new BusinessDeleteRepository_Factory(businessDeleteNetworkDataSourceProvider);
    }

    @Override
    public BusinessDeleteRepository get() {
        // Each call reads the provider again and constructs a new repository; a value of the wrong
        // type throws ClassCastException.
        return newInstance((BusinessDeleteNetworkDataSource) this.businessDeleteNetworkDataSourceProvider.get());
    }

    public static BusinessDeleteRepository newInstance(BusinessDeleteNetworkDataSource businessDeleteNetworkDataSource) {
        return new BusinessDeleteRepository(businessDeleteNetworkDataSource);
    }
}
