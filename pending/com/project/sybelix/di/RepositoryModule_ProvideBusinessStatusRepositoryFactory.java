package com.project.sybelix.di;

import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSource;
import com.project.sybelix.business.repository.BusinessStatusRepository;

import injection.InstanceProvider;

/**
 * Supplies a BusinessStatusRepository over the business-status network data source. It keeps no
 * cached instance.
 */
public final class RepositoryModule_ProvideBusinessStatusRepositoryFactory implements InstanceProvider {
    private final InstanceProvider businessStatusNetworkDataSourceProvider;

    public RepositoryModule_ProvideBusinessStatusRepositoryFactory(InstanceProvider businessStatusNetworkDataSourceProvider) {
        this.businessStatusNetworkDataSourceProvider = businessStatusNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideBusinessStatusRepositoryFactory create(InstanceProvider businessStatusNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideBusinessStatusRepositoryFactory(businessStatusNetworkDataSourceProvider);
    }

    /**
     * Each call re-fetches the data source and builds a new repository, so results are not shared
     * by this class.
     */
    @Override // InstanceProvider
    public BusinessStatusRepository get() {
        // A provider of the wrong type surfaces here as ClassCastException.
        return provideBusinessStatusRepository((BusinessStatusNetworkDataSource) this.businessStatusNetworkDataSourceProvider.get());
    }

    /**
     * Delegates to the RepositoryModule singleton and is usable directly with a ready data source.
     */
    public static BusinessStatusRepository provideBusinessStatusRepository(BusinessStatusNetworkDataSource businessStatusNetworkDataSource) {
        BusinessStatusRepository provideBusinessStatusRepository = RepositoryModule.INSTANCE.provideBusinessStatusRepository(businessStatusNetworkDataSource);
        // The result passes through this call before it is returned.
        com.google.gson.internal.a.o(provideBusinessStatusRepository);
        return provideBusinessStatusRepository;
    }
}
