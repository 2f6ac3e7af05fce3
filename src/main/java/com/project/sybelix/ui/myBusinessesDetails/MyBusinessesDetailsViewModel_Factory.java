/*
 * Builds MyBusinessesDetailsViewModel instances from five javax.inject providers: the connection
 * LiveData, the details, delete and status repositories, and the preferences store. The providers
 * are kept as given. Each call to get() asks every provider for a value, casts it, and passes all
 * five to newInstance, which calls the view model's constructor in the same order. No instance is
 * cached here, so repeated get() calls build separate view models from whatever the providers
 * return.
 */
package com.project.sybelix.ui.myBusinessesDetails;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.BusinessDeleteRepository;
import com.project.sybelix.business.repository.BusinessDetailsRepository;
import com.project.sybelix.business.repository.BusinessStatusRepository;

public final class MyBusinessesDetailsViewModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider connectionLiveDataProvider;

    private final javax.inject.Provider businessDetailsRepositoryProvider;

    private final javax.inject.Provider businessDeleteRepositoryProvider;

    private final javax.inject.Provider businessStatusRepositoryProvider;

    private final javax.inject.Provider basePreferencesManagerProvider;

    public MyBusinessesDetailsViewModel_Factory(javax.inject.Provider connectionLiveDataProvider,
            javax.inject.Provider businessDetailsRepositoryProvider, javax.inject.Provider businessDeleteRepositoryProvider,
            javax.inject.Provider businessStatusRepositoryProvider, javax.inject.Provider basePreferencesManagerProvider) {
        this.connectionLiveDataProvider = connectionLiveDataProvider;
        this.businessDetailsRepositoryProvider = businessDetailsRepositoryProvider;
        this.businessDeleteRepositoryProvider = businessDeleteRepositoryProvider;
        this.businessStatusRepositoryProvider = businessStatusRepositoryProvider;
        this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    }

    /**
     * Equivalent to the constructor. The five providers must come in this exact order: they all
     * share the raw Provider type, so a swap would compile but fail at the casts in get().
     */
    public static MyBusinessesDetailsViewModel_Factory create(javax.inject.Provider connectionLiveDataProvider,
            javax.inject.Provider businessDetailsRepositoryProvider, javax.inject.Provider businessDeleteRepositoryProvider,
            javax.inject.Provider businessStatusRepositoryProvider, javax.inject.Provider basePreferencesManagerProvider) {
        return new MyBusinessesDetailsViewModel_Factory(connectionLiveDataProvider, businessDetailsRepositoryProvider, businessDeleteRepositoryProvider, businessStatusRepositoryProvider, basePreferencesManagerProvider);
    }

    @Override
    public MyBusinessesDetailsViewModel get() {
        // Providers are read in declaration order, connection first; each cast throws
        // ClassCastException if a provider's value has another type.
        return newInstance((LiveData<Boolean>) connectionLiveDataProvider.get(), (BusinessDetailsRepository) businessDetailsRepositoryProvider.get(), (BusinessDeleteRepository) businessDeleteRepositoryProvider.get(), (BusinessStatusRepository) businessStatusRepositoryProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get());
    }

    /**
     * Lets callers build the view model from dependencies they already hold, bypassing the
     * providers.
     */
    public static MyBusinessesDetailsViewModel newInstance(LiveData<Boolean> connectionLiveData,
            BusinessDetailsRepository businessDetailsRepository,
            BusinessDeleteRepository businessDeleteRepository,
            BusinessStatusRepository businessStatusRepository, DataStoreTag basePreferencesManager) {
        return new MyBusinessesDetailsViewModel(connectionLiveData, businessDetailsRepository, businessDeleteRepository, businessStatusRepository, basePreferencesManager);
    }
}
