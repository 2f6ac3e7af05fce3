/*
 * Wraps a provider of SubscriptionsNetworkDataSource and turns it into a provider of
 * SubscriptionsRepository objects. The static create and newInstance methods build the factory or
 * the repository without an instance.
 */
package com.project.sybelix.business.repository;

import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSource;

public final class SubscriptionsRepository_Factory implements javax.inject.Provider {
    private final javax.inject.Provider subscriptionsNetworkDataSourceProvider;

    public SubscriptionsRepository_Factory(javax.inject.Provider subscriptionsNetworkDataSourceProvider) {
        this.subscriptionsNetworkDataSourceProvider = subscriptionsNetworkDataSourceProvider;
    }

    public static SubscriptionsRepository_Factory create(javax.inject.Provider subscriptionsNetworkDataSourceProvider) {
        return new SubscriptionsRepository_Factory(subscriptionsNetworkDataSourceProvider);
    }

    @Override
    public SubscriptionsRepository get() {
        // Each get reads the provider and constructs a new repository; a mistyped value throws
        // ClassCastException at the cast.
        return newInstance((SubscriptionsNetworkDataSource) this.subscriptionsNetworkDataSourceProvider.get());
    }

    public static SubscriptionsRepository newInstance(SubscriptionsNetworkDataSource subscriptionsNetworkDataSource) {
        return new SubscriptionsRepository(subscriptionsNetworkDataSource);
    }
}
