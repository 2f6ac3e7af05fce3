/*
 * Creates a BusinessStatusRepository each time get() runs. It fetches the
 * BusinessStatusNetworkDataSource from the stored provider and routes it through the static
 * provideBusinessStatusRepository to RepositoryModule.INSTANCE, whose result must not be null.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSource;
import com.project.sybelix.business.repository.BusinessStatusRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBusinessStatusRepositoryFactory implements Provider {
    /**
     * Not called until get(), so constructing this factory has no side effects on the data source.
     */
    private final Provider businessStatusNetworkDataSourceProvider;

    public RepositoryModule_ProvideBusinessStatusRepositoryFactory(Provider businessStatusNetworkDataSourceProvider) {
        this.businessStatusNetworkDataSourceProvider = businessStatusNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideBusinessStatusRepositoryFactory create(Provider businessStatusNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideBusinessStatusRepositoryFactory(businessStatusNetworkDataSourceProvider);
    }

    @Override // javax.inject.Provider
    public BusinessStatusRepository get() {
        // No result is kept: each call queries the provider and the module afresh. The cast fails
        // if the provider supplies an unrelated type.
        return provideBusinessStatusRepository((BusinessStatusNetworkDataSource) this.businessStatusNetworkDataSourceProvider.get());
    }

    public static BusinessStatusRepository provideBusinessStatusRepository(BusinessStatusNetworkDataSource businessStatusNetworkDataSource) {
        BusinessStatusRepository provideBusinessStatusRepository = RepositoryModule.INSTANCE.provideBusinessStatusRepository(businessStatusNetworkDataSource);
        // A null from the module becomes a NullPointerException here.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideBusinessStatusRepository);
        return provideBusinessStatusRepository;
    }
}
