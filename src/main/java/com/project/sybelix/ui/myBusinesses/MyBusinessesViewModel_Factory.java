/*
 * Builds MyBusinessesViewModel instances from three javax.inject providers. Each call to get()
 * takes a value from every provider, casts it to the matching constructor parameter type, and
 * hands all three to newInstance, which calls the constructor directly.
 */
package com.project.sybelix.ui.myBusinesses;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.repository.MyBusinessesRepository;

public final class MyBusinessesViewModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider connectionLiveDataProvider;

    private final javax.inject.Provider myBusinessesRepositoryProvider;

    private final javax.inject.Provider basePreferencesManagerProvider;

    public MyBusinessesViewModel_Factory(javax.inject.Provider connectionLiveDataProvider, javax.inject.Provider myBusinessesRepositoryProvider,
            javax.inject.Provider basePreferencesManagerProvider) {
        this.connectionLiveDataProvider = connectionLiveDataProvider;
        this.myBusinessesRepositoryProvider = myBusinessesRepositoryProvider;
        this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    }

    /**
     * Same as calling the constructor; nothing is cached or checked.
     */
    public static MyBusinessesViewModel_Factory create(javax.inject.Provider connectionLiveDataProvider,
            javax.inject.Provider myBusinessesRepositoryProvider, javax.inject.Provider basePreferencesManagerProvider) {
        return new MyBusinessesViewModel_Factory(connectionLiveDataProvider, myBusinessesRepositoryProvider, basePreferencesManagerProvider);
    }

    @Override
    public MyBusinessesViewModel get() {
        // Providers are read in the order connection, repository, preferences; each cast throws
        // ClassCastException if a provider returns a value of another type.
        return newInstance((LiveData<Boolean>) connectionLiveDataProvider.get(), (MyBusinessesRepository) myBusinessesRepositoryProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get());
    }

    /**
     * Lets callers that already hold the three dependencies build the view model without
     * providers; the argument order matches the constructor.
     */
    public static MyBusinessesViewModel newInstance(LiveData<Boolean> connectionLiveData,
            MyBusinessesRepository myBusinessesRepository, DataStoreTag basePreferencesManager) {
        return new MyBusinessesViewModel(connectionLiveData, myBusinessesRepository, basePreferencesManager);
    }
}
