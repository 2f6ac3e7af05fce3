/*
 * Dagger provider for AdListingViewModel: each get() draws a repository and a DataStoreTag from
 * the two injected providers and builds a new view model, so nothing is cached here. newInstance
 * is static so a view model can be built from already-resolved dependencies without a factory
 * instance.
 */
package com.project.sybelix.ui.adListing;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.AdListingRepository;

public final class AdListingViewModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider adListingRepositoryProvider;
    private final javax.inject.Provider basePreferencesManagerProvider;

    public AdListingViewModel_Factory(javax.inject.Provider adListingRepositoryProvider, javax.inject.Provider basePreferencesManagerProvider) {
        this.adListingRepositoryProvider = adListingRepositoryProvider;
        this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    }

    public static AdListingViewModel_Factory create(javax.inject.Provider adListingRepositoryProvider, javax.inject.Provider basePreferencesManagerProvider) {
        return new AdListingViewModel_Factory(adListingRepositoryProvider, basePreferencesManagerProvider);
    }

    @Override
    public AdListingViewModel get() {
        // The second provider is named for a preferences manager, but its value is cast to
        // DataStoreTag; if it supplies another type, this line throws ClassCastException.
        return newInstance((AdListingRepository) this.adListingRepositoryProvider.get(), (DataStoreTag) this.basePreferencesManagerProvider.get());
    }

    public static AdListingViewModel newInstance(AdListingRepository adListingRepository, DataStoreTag dataStoreTag) {
        return new AdListingViewModel(adListingRepository, dataStoreTag);
    }
}
