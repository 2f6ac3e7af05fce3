/*
 * Provides a TopupRepository from a provider of TopupNetworkDataSource, the type
 * NetworkModule_ProvideTopupNetworkDataSourceFactory.get() returns. Each get() sends that data
 * source to RepositoryModule.INSTANCE through the static provideTopupRepository, which rejects
 * null.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.topup.TopupNetworkDataSource;
import com.project.sybelix.business.repository.TopupRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTopupRepositoryFactory implements Provider {
    /**
     * Not called until get(), so creating the factory builds nothing.
     */
    private final Provider topupNetworkDataSourceProvider;

    public RepositoryModule_ProvideTopupRepositoryFactory(Provider topupNetworkDataSourceProvider) {
        this.topupNetworkDataSourceProvider = topupNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideTopupRepositoryFactory create(Provider topupNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideTopupRepositoryFactory(topupNetworkDataSourceProvider);
    }

    @Override // javax.inject.Provider
    public TopupRepository get() {
        // Repeats the lookup and the module call on every call. An unrelated provider type fails
        // at the cast.
        return provideTopupRepository((TopupNetworkDataSource) this.topupNetworkDataSourceProvider.get());
    }

    public static TopupRepository provideTopupRepository(TopupNetworkDataSource topupNetworkDataSource) {
        TopupRepository provideTopupRepository = RepositoryModule.INSTANCE.provideTopupRepository(topupNetworkDataSource);
        // Throws NullPointerException if the module returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideTopupRepository);
        return provideTopupRepository;
    }
}
