/*
 * Supplies an OnBoardBusinessRepository built from two data sources, the onboarding one and the
 * image-upload one. get() pulls one from each provider, casts them and passes them through the
 * static provideOnBoardBusinessRepository to RepositoryModule.INSTANCE, which must return a
 * non-null repository.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.imageUpload.ImageUploadNetworkDataSource;
import com.project.sybelix.business.data.network.onBoardBusiness.OnBoardNetworkDataSource;
import com.project.sybelix.business.repository.OnBoardBusinessRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOnBoardBusinessRepositoryFactory implements Provider {
    /**
     * Both fields are raw Provider, so only constructor order ties them to their casts. Swapping
     * the two compiles but fails with ClassCastException at the OnBoardNetworkDataSource cast when
     * the types are unrelated.
     */
    private final Provider onBoardNetworkDataSourceProvider;
    private final Provider imageUploadNetworkDataSourceProvider;

    public RepositoryModule_ProvideOnBoardBusinessRepositoryFactory(Provider onBoardNetworkDataSourceProvider, Provider imageUploadNetworkDataSourceProvider) {
        this.onBoardNetworkDataSourceProvider = onBoardNetworkDataSourceProvider;
        this.imageUploadNetworkDataSourceProvider = imageUploadNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideOnBoardBusinessRepositoryFactory create(Provider onBoardNetworkDataSourceProvider, Provider imageUploadNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideOnBoardBusinessRepositoryFactory(onBoardNetworkDataSourceProvider, imageUploadNetworkDataSourceProvider);
    }

    @Override // javax.inject.Provider
    public OnBoardBusinessRepository get() {
        // The onboarding provider is queried before the image-upload provider. If the first
        // throws, the second and the module are not called. Both lookups repeat on every call.
        return provideOnBoardBusinessRepository((OnBoardNetworkDataSource) this.onBoardNetworkDataSourceProvider.get(), (ImageUploadNetworkDataSource) this.imageUploadNetworkDataSourceProvider.get());
    }

    public static OnBoardBusinessRepository provideOnBoardBusinessRepository(OnBoardNetworkDataSource onBoardNetworkDataSource, ImageUploadNetworkDataSource imageUploadNetworkDataSource) {
        OnBoardBusinessRepository provideOnBoardBusinessRepository = RepositoryModule.INSTANCE.provideOnBoardBusinessRepository(onBoardNetworkDataSource, imageUploadNetworkDataSource);
        // Throws NullPointerException rather than returning a null repository.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideOnBoardBusinessRepository);
        return provideOnBoardBusinessRepository;
    }
}
