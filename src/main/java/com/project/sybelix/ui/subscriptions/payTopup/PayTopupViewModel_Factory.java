/*
 * Builds PayTopupViewModel objects from two injected providers. It fetches a TopupRepository and a
 * DataStoreTag on each get call, so each call yields a new view model.
 */
package com.project.sybelix.ui.subscriptions.payTopup;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.TopupRepository;

public final class PayTopupViewModel_Factory implements javax.inject.Provider {
    /**
     * Both providers are raw. get casts their results, so a provider of the wrong type fails with
     * ClassCastException only when a view model is built.
     */
    private final javax.inject.Provider topupRepositoryProvider;

    private final javax.inject.Provider basePreferencesManagerProvider;

    public PayTopupViewModel_Factory(javax.inject.Provider topupRepositoryProvider,
            javax.inject.Provider basePreferencesManagerProvider) {
        this.topupRepositoryProvider = topupRepositoryProvider;
        this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    }

    @Override
    public PayTopupViewModel get() {
        return newInstance((TopupRepository) topupRepositoryProvider.get(),
                (DataStoreTag) basePreferencesManagerProvider.get());
    }

    /**
     * Only wraps the given providers; nothing is fetched until get is called.
     */
    public static PayTopupViewModel_Factory create(javax.inject.Provider topupRepositoryProvider,
            javax.inject.Provider basePreferencesManagerProvider) {
        return new PayTopupViewModel_Factory(topupRepositoryProvider, basePreferencesManagerProvider);
    }

    /**
     * Builds a view model directly from ready dependencies without going through the providers.
     */
    public static PayTopupViewModel newInstance(TopupRepository topupRepository,
            DataStoreTag basePreferencesManager) {
        return new PayTopupViewModel(topupRepository, basePreferencesManager);
    }
}
