/*
 * Supplies an AdListingRepository. On each get() it takes the AdListingNetworkDataSource from its
 * provider and hands it to RepositoryModule.INSTANCE through the static
 * provideAdListingRepository. Callers that already hold a data source can use that static method
 * directly.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.adlisting.AdListingNetworkDataSource;
import com.project.sybelix.business.repository.AdListingRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAdListingRepositoryFactory implements Provider {
    private final Provider adListingNetworkDataSourceProvider;

    public RepositoryModule_ProvideAdListingRepositoryFactory(Provider adListingNetworkDataSourceProvider) {
        this.adListingNetworkDataSourceProvider = adListingNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideAdListingRepositoryFactory create(Provider adListingNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideAdListingRepositoryFactory(adListingNetworkDataSourceProvider);
    }

    @Override // javax.inject.Provider
    public AdListingRepository get() {
        // The provider is queried on every call and nothing is cached, so each get() reaches the
        // module again.
        return provideAdListingRepository((AdListingNetworkDataSource) this.adListingNetworkDataSourceProvider.get());
    }

    public static AdListingRepository provideAdListingRepository(AdListingNetworkDataSource adListingNetworkDataSource) {
        AdListingRepository provideAdListingRepository = RepositoryModule.INSTANCE.provideAdListingRepository(adListingNetworkDataSource);
        // Fails with NullPointerException if the module returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideAdListingRepository);
        return provideAdListingRepository;
    }
}
