package com.project.sybelix.ui.myBusinessesDetails;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.BusinessDeleteRepository;
import com.project.sybelix.business.repository.BusinessDetailsRepository;
import com.project.sybelix.business.repository.BusinessStatusRepository;

/**
 * Builds the details view model from five providers; every get call resolves them again and
 * creates a new instance.
 */
public final class MyBusinessesDetailsViewModel_Factory implements jg.a {
    private final jg.a connectionLiveDataProvider;

    private final jg.a businessDetailsRepositoryProvider;

    private final jg.a businessDeleteRepositoryProvider;

    private final jg.a businessStatusRepositoryProvider;

    private final jg.a basePreferencesManagerProvider;

    /**
     * Providers are kept unresolved; nothing is fetched here.
     */
    public MyBusinessesDetailsViewModel_Factory(jg.a connectionLiveDataProvider,
            jg.a businessDetailsRepositoryProvider, jg.a businessDeleteRepositoryProvider,
            jg.a businessStatusRepositoryProvider, jg.a basePreferencesManagerProvider) {
        this.connectionLiveDataProvider = connectionLiveDataProvider;
        this.businessDetailsRepositoryProvider = businessDetailsRepositoryProvider;
        this.businessDeleteRepositoryProvider = businessDeleteRepositoryProvider;
        this.businessStatusRepositoryProvider = businessStatusRepositoryProvider;
        this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    }

    public static MyBusinessesDetailsViewModel_Factory create(jg.a connectionLiveDataProvider,
            jg.a businessDetailsRepositoryProvider, jg.a businessDeleteRepositoryProvider,
            jg.a businessStatusRepositoryProvider, jg.a basePreferencesManagerProvider) {
        return new MyBusinessesDetailsViewModel_Factory(connectionLiveDataProvider, businessDetailsRepositoryProvider, businessDeleteRepositoryProvider, businessStatusRepositoryProvider, basePreferencesManagerProvider);
    }

    @Override
    public MyBusinessesDetailsViewModel get() {
        // Each cast is unchecked, so a provider bound to the wrong type throws ClassCastException
        // at this point.
        return newInstance((LiveData<Boolean>) connectionLiveDataProvider.get(), (BusinessDetailsRepository) businessDetailsRepositoryProvider.get(), (BusinessDeleteRepository) businessDeleteRepositoryProvider.get(), (BusinessStatusRepository) businessStatusRepositoryProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get());
    }

    /**
     * Argument order must match the view model constructor: connection state, details, delete,
     * status repositories, then preferences.
     */
    public static MyBusinessesDetailsViewModel newInstance(LiveData<Boolean> connectionLiveData,
            BusinessDetailsRepository businessDetailsRepository,
            BusinessDeleteRepository businessDeleteRepository,
            BusinessStatusRepository businessStatusRepository, DataStoreTag basePreferencesManager) {
        return new MyBusinessesDetailsViewModel(connectionLiveData, businessDetailsRepository, businessDeleteRepository, businessStatusRepository, basePreferencesManager);
    }
}
