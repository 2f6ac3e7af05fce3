package com.project.sybelix.di;

import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSource;
import com.project.sybelix.business.repository.SubscriptionsRepository;

import injection.InstanceProvider;

/**
 * Supplies a SubscriptionsRepository over the subscriptions network data source, which comes from
 * the matching NetworkModule factory.
 */
public final class RepositoryModule_ProvideSubscriptionsRepositoryFactory implements InstanceProvider {
    private final InstanceProvider subscriptionsNetworkDataSourceProvider;

    public RepositoryModule_ProvideSubscriptionsRepositoryFactory(InstanceProvider subscriptionsNetworkDataSourceProvider) {
        this.subscriptionsNetworkDataSourceProvider = subscriptionsNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideSubscriptionsRepositoryFactory create(InstanceProvider subscriptionsNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideSubscriptionsRepositoryFactory(subscriptionsNetworkDataSourceProvider);
    }

    /**
     * Every call re-requests the data source and creates a new repository. Sharing is up to the
     * provider or the caller.
     */
    @Override // InstanceProvider
    public SubscriptionsRepository get() {
        // ClassCastException if the provider is wired to something other than
        // SubscriptionsNetworkDataSource.
        return provideSubscriptionsRepository((SubscriptionsNetworkDataSource) this.subscriptionsNetworkDataSourceProvider.get());
    }

    /**
     * Delegates to the RepositoryModule singleton.
     */
    public static SubscriptionsRepository provideSubscriptionsRepository(SubscriptionsNetworkDataSource subscriptionsNetworkDataSource) {
        SubscriptionsRepository provideSubscriptionsRepository = RepositoryModule.INSTANCE.provideSubscriptionsRepository(subscriptionsNetworkDataSource);
        // The result passes through this call before it is returned.
        com.google.gson.internal.a.o(provideSubscriptionsRepository);
        return provideSubscriptionsRepository;
    }
}
