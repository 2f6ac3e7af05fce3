/*
 * Builds a BusinessDeleteRepository by reading the BusinessDeleteNetworkDataSource from its
 * provider inside get(). It passes that data source to RepositoryModule.INSTANCE by way of the
 * static provideBusinessDeleteRepository, which rejects a null repository.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.businessDelete.BusinessDeleteNetworkDataSource;
import com.project.sybelix.business.repository.BusinessDeleteRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBusinessDeleteRepositoryFactory implements Provider {
    /**
     * Read only inside get(), so creating this factory builds neither the data source nor the
     * repository.
     */
    private final Provider businessDeleteNetworkDataSourceProvider;

    public RepositoryModule_ProvideBusinessDeleteRepositoryFactory(Provider businessDeleteNetworkDataSourceProvider) {
        this.businessDeleteNetworkDataSourceProvider = businessDeleteNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideBusinessDeleteRepositoryFactory create(Provider businessDeleteNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideBusinessDeleteRepositoryFactory(businessDeleteNetworkDataSourceProvider);
    }

    @Override // javax.inject.Provider
    public BusinessDeleteRepository get() {
        // The cast fails with ClassCastException if the provider yields another unrelated type.
        // Every call repeats the lookup and the module call.
        return provideBusinessDeleteRepository((BusinessDeleteNetworkDataSource) this.businessDeleteNetworkDataSourceProvider.get());
    }

    public static BusinessDeleteRepository provideBusinessDeleteRepository(BusinessDeleteNetworkDataSource businessDeleteNetworkDataSource) {
        BusinessDeleteRepository provideBusinessDeleteRepository = RepositoryModule.INSTANCE.provideBusinessDeleteRepository(businessDeleteNetworkDataSource);
        // Throws NullPointerException instead of returning a null repository.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideBusinessDeleteRepository);
        return provideBusinessDeleteRepository;
    }
}
