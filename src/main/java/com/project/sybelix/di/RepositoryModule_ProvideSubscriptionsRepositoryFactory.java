/*
 * Provides a SubscriptionsRepository from a single provider of SubscriptionsNetworkDataSource, the
 * same type that NetworkModule_ProvideSubscriptionsNetworkDataSourceFactory.get() returns. Each
 * get() passes that data source through the static provideSubscriptionsRepository to
 * RepositoryModule.INSTANCE and null-checks the result.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSource;
import com.project.sybelix.business.repository.SubscriptionsRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSubscriptionsRepositoryFactory implements Provider {
    /**
     * Only called inside get(), so the data source and its eight dependencies are not built when
     * this factory is created.
     */
    private final Provider subscriptionsNetworkDataSourceProvider;

    public RepositoryModule_ProvideSubscriptionsRepositoryFactory(Provider subscriptionsNetworkDataSourceProvider) {
        this.subscriptionsNetworkDataSourceProvider = subscriptionsNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideSubscriptionsRepositoryFactory create(Provider subscriptionsNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideSubscriptionsRepositoryFactory(subscriptionsNetworkDataSourceProvider);
    }

    @Override // javax.inject.Provider
    public SubscriptionsRepository get() {
        // Each call repeats the provider lookup and the module call, since no result is stored.
        return provideSubscriptionsRepository((SubscriptionsNetworkDataSource) this.subscriptionsNetworkDataSourceProvider.get());
    }

    public static SubscriptionsRepository provideSubscriptionsRepository(SubscriptionsNetworkDataSource subscriptionsNetworkDataSource) {
        SubscriptionsRepository provideSubscriptionsRepository = RepositoryModule.INSTANCE.provideSubscriptionsRepository(subscriptionsNetworkDataSource);
        // A null module result becomes a NullPointerException here.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideSubscriptionsRepository);
        return provideSubscriptionsRepository;
    }
}
