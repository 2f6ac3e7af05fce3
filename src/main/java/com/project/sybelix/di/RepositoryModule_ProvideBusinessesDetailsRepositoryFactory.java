/*
 * Delivers a BusinessDetailsRepository by handing the BusinessDetailsNetworkDataSource from its
 * provider to RepositoryModule.INSTANCE. The static provideBusinessesDetailsRepository does the
 * module call and null check. get() only supplies its argument.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.businessDetails.BusinessDetailsNetworkDataSource;
import com.project.sybelix.business.repository.BusinessDetailsRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBusinessesDetailsRepositoryFactory implements Provider {
    /**
     * Held without checks. A null provider shows up as a NullPointerException on the first get(),
     * not at construction.
     */
    private final Provider businessDetailsNetworkDataSourceProvider;

    public RepositoryModule_ProvideBusinessesDetailsRepositoryFactory(Provider businessDetailsNetworkDataSourceProvider) {
        this.businessDetailsNetworkDataSourceProvider = businessDetailsNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideBusinessesDetailsRepositoryFactory create(Provider businessDetailsNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideBusinessesDetailsRepositoryFactory(businessDetailsNetworkDataSourceProvider);
    }

    @Override // javax.inject.Provider
    public BusinessDetailsRepository get() {
        // Each call repeats the provider lookup and the module call, since nothing is cached.
        return provideBusinessesDetailsRepository((BusinessDetailsNetworkDataSource) this.businessDetailsNetworkDataSourceProvider.get());
    }

    /**
     * Static, so a caller with a ready data source can skip the provider. The resulting repository
     * is still null-checked.
     */
    public static BusinessDetailsRepository provideBusinessesDetailsRepository(BusinessDetailsNetworkDataSource businessDetailsNetworkDataSource) {
        BusinessDetailsRepository provideBusinessesDetailsRepository = RepositoryModule.INSTANCE.provideBusinessesDetailsRepository(businessDetailsNetworkDataSource);
        // Throws NullPointerException if the module produced null.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideBusinessesDetailsRepository);
        return provideBusinessesDetailsRepository;
    }
}
