/*
 * Creates a SplashRepository on each get() by reading the SplashNetworkDataSource from its
 * provider. The data source goes to RepositoryModule.INSTANCE through the static
 * provideSplashRepository, which also null-checks the result.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.splash.SplashNetworkDataSource;
import com.project.sybelix.business.repository.SplashRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSplashRepositoryFactory implements Provider {
    private final Provider splashNetworkDataSourceProvider;

    public RepositoryModule_ProvideSplashRepositoryFactory(Provider splashNetworkDataSourceProvider) {
        this.splashNetworkDataSourceProvider = splashNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideSplashRepositoryFactory create(Provider splashNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideSplashRepositoryFactory(splashNetworkDataSourceProvider);
    }

    @Override // javax.inject.Provider
    public SplashRepository get() {
        // Nothing is cached, so every call queries the provider and the module again. A provider
        // of an unrelated type fails at this cast.
        return provideSplashRepository((SplashNetworkDataSource) this.splashNetworkDataSourceProvider.get());
    }

    public static SplashRepository provideSplashRepository(SplashNetworkDataSource splashNetworkDataSource) {
        SplashRepository provideSplashRepository = RepositoryModule.INSTANCE.provideSplashRepository(splashNetworkDataSource);
        // Throws NullPointerException if the module returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideSplashRepository);
        return provideSplashRepository;
    }
}
