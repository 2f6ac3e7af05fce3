/*
 * Builds PaySubscriptionViewModel objects from two injected providers. Each get call fetches a
 * SubscriptionsRepository and a DataStoreTag from them and constructs a new view model, so no
 * instance is cached here.
 */
package com.project.sybelix.ui.subscriptions.paysubscription;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.SubscriptionsRepository;

public final class PaySubscriptionViewModel_Factory implements javax.inject.Provider {
    /**
     * Both providers are raw. get casts whatever they return, so a provider of the wrong type
     * fails with ClassCastException only when a view model is requested.
     */
    private final javax.inject.Provider subscriptionsRepositoryProvider;

    private final javax.inject.Provider basePreferencesManagerProvider;

    public PaySubscriptionViewModel_Factory(
            javax.inject.Provider subscriptionsRepositoryProvider,
            javax.inject.Provider basePreferencesManagerProvider) {
        this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
        this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    }

    @Override
    public PaySubscriptionViewModel get() {
        return newInstance((SubscriptionsRepository) subscriptionsRepositoryProvider.get(),
                (DataStoreTag) basePreferencesManagerProvider.get());
    }

    /**
     * Only stores the providers; neither is called until get runs.
     */
    public static PaySubscriptionViewModel_Factory create(
            javax.inject.Provider subscriptionsRepositoryProvider,
            javax.inject.Provider basePreferencesManagerProvider) {
        return new PaySubscriptionViewModel_Factory(subscriptionsRepositoryProvider, basePreferencesManagerProvider);
    }

    /**
     * Constructs the view model straight from dependencies already at hand, bypassing the
     * providers.
     */
    public static PaySubscriptionViewModel newInstance(
            SubscriptionsRepository subscriptionsRepository,
            DataStoreTag basePreferencesManager) {
        return new PaySubscriptionViewModel(subscriptionsRepository, basePreferencesManager);
    }
}
