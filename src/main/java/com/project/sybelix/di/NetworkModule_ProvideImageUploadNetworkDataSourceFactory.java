/*
 * Builds an ImageUploadNetworkDataSource from the AgriRetrofitService and an
 * ImageUploadNetworkMapper. get() takes one value from each holder, casts them, and calls the
 * static provideImageUploadNetworkDataSource. That method delegates to NetworkModule.INSTANCE and
 * throws NullPointerException if the module returns null. No instance is cached, so every get()
 * reads both holders and reaches the module again.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.imageUpload.ImageUploadNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.agrireach.datasource.network.mappers.ImageUploadNetworkMapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideImageUploadNetworkDataSourceFactory implements Provider {
  private final Provider agriRetrofitServiceProvider;

  // Holder for the mapper; its value must be an ImageUploadNetworkMapper, or the cast in get()
  // fails with ClassCastException.
  private final Provider imageUploadNetworkMapperProvider;

  public NetworkModule_ProvideImageUploadNetworkDataSourceFactory(
      Provider agriRetrofitServiceProvider,
      Provider imageUploadNetworkMapperProvider) {
    this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
    this.imageUploadNetworkMapperProvider = imageUploadNetworkMapperProvider;
  }

  @Override
  public ImageUploadNetworkDataSource get() {
    return provideImageUploadNetworkDataSource((AgriRetrofitService) agriRetrofitServiceProvider.get(), (ImageUploadNetworkMapper) imageUploadNetworkMapperProvider.get());
  }

  public static NetworkModule_ProvideImageUploadNetworkDataSourceFactory create(
      Provider agriRetrofitServiceProvider,
      Provider imageUploadNetworkMapperProvider) {
    return new NetworkModule_ProvideImageUploadNetworkDataSourceFactory(agriRetrofitServiceProvider, imageUploadNetworkMapperProvider);
  }

  // Static path for callers that already have both objects; it applies the same null check as
  // get().
  public static ImageUploadNetworkDataSource provideImageUploadNetworkDataSource(
      AgriRetrofitService agriRetrofitService, ImageUploadNetworkMapper imageUploadNetworkMapper) {
    ImageUploadNetworkDataSource dataSource = NetworkModule.INSTANCE.provideImageUploadNetworkDataSource(agriRetrofitService, imageUploadNetworkMapper);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
