/*
 * Dagger provider for BusinessOnboardViewModel: get() resolves the onboarding repository, the
 * common repository and a DataStoreTag, in that order, and passes them to the constructor, giving
 * a new view model per call. create() and the constructor take the providers in that same order,
 * not the order the fields are declared in, so swapped arguments would cast the wrong object.
 */
package com.project.sybelix.ui.businessOnboard;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.repository.CommonRepository;
import com.project.sybelix.business.repository.OnBoardBusinessRepository;

public final class BusinessOnboardViewModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider basePreferencesManagerProvider;
    private final javax.inject.Provider commonRepositoryProvider;
    private final javax.inject.Provider onBoardBusinessRepositoryProvider;

    public BusinessOnboardViewModel_Factory(javax.inject.Provider onBoardBusinessRepositoryProvider, javax.inject.Provider commonRepositoryProvider, javax.inject.Provider basePreferencesManagerProvider) {
        this.onBoardBusinessRepositoryProvider = onBoardBusinessRepositoryProvider;
        this.commonRepositoryProvider = commonRepositoryProvider;
        this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    }

    public static BusinessOnboardViewModel_Factory create(javax.inject.Provider onBoardBusinessRepositoryProvider, javax.inject.Provider commonRepositoryProvider, javax.inject.Provider basePreferencesManagerProvider) {
        return new BusinessOnboardViewModel_Factory(onBoardBusinessRepositoryProvider, commonRepositoryProvider, basePreferencesManagerProvider);
    }

    @Override
    public BusinessOnboardViewModel get() {
        // Each cast throws ClassCastException if its provider yields another type; the provider
        // named basePreferencesManagerProvider must supply a DataStoreTag.
        return newInstance((OnBoardBusinessRepository) this.onBoardBusinessRepositoryProvider.get(), (CommonRepository) this.commonRepositoryProvider.get(), (DataStoreTag) this.basePreferencesManagerProvider.get());
    }

    /**
     * Static so the view model can be built from already-resolved dependencies without a factory
     * instance.
     */
    public static BusinessOnboardViewModel newInstance(OnBoardBusinessRepository onBoardBusinessRepository, CommonRepository commonRepository, DataStoreTag dataStoreTag) {
        return new BusinessOnboardViewModel(onBoardBusinessRepository, commonRepository, dataStoreTag);
    }
}
