/*
 * Supplies BusinessDetailsRepository objects to dependency injection by wrapping a provider of
 * BusinessDetailsNetworkDataSource. The create method builds the factory, and newInstance builds
 * the repository directly from a data source.
 */
package com.project.sybelix.business.repository;

import com.project.sybelix.business.data.network.businessDetails.BusinessDetailsNetworkDataSource;

public final class BusinessDetailsRepository_Factory implements javax.inject.Provider {
    private final javax.inject.Provider businessDetailsNetworkDataSourceProvider;

    public BusinessDetailsRepository_Factory(javax.inject.Provider businessDetailsNetworkDataSourceProvider) {
        this.businessDetailsNetworkDataSourceProvider = businessDetailsNetworkDataSourceProvider;
    }

    public static BusinessDetailsRepository_Factory create(javax.inject.Provider businessDetailsNetworkDataSourceProvider) {
        return new BusinessDetailsRepository_Factory(businessDetailsNetworkDataSourceProvider);
    }

    @Override
    public BusinessDetailsRepository get() {
        // Nothing is cached: every get asks the provider for a value, casts it and constructs a
        // fresh repository, throwing ClassCastException if the value has another type.
        return newInstance((BusinessDetailsNetworkDataSource) this.businessDetailsNetworkDataSourceProvider.get());
    }

    public static BusinessDetailsRepository newInstance(BusinessDetailsNetworkDataSource businessDetailsNetworkDataSource) {
        return new BusinessDetailsRepository(businessDetailsNetworkDataSource);
    }
}
