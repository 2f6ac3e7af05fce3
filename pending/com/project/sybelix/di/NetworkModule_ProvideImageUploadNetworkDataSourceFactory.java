package com.project.sybelix.di;

import com.project.sybelix.business.data.network.imageUpload.ImageUploadNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.ImageUploadNetworkMapper;

import jg.a;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideImageUploadNetworkDataSourceFactory implements a {
  private final a agriRetrofitServiceProvider;

  private final a imageUploadNetworkMapperProvider;

  // The service holder comes first and the mapper holder second. Both have type a, so only the
  // casts in get() reveal a swap.
  public NetworkModule_ProvideImageUploadNetworkDataSourceFactory(
      a agriRetrofitServiceProvider,
      a imageUploadNetworkMapperProvider) {
    this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
    this.imageUploadNetworkMapperProvider = imageUploadNetworkMapperProvider;
  }

  @Override
  public ImageUploadNetworkDataSource get() {
    return provideImageUploadNetworkDataSource((AgriRetrofitService) agriRetrofitServiceProvider.get(), (ImageUploadNetworkMapper) imageUploadNetworkMapperProvider.get());
  }

  public static NetworkModule_ProvideImageUploadNetworkDataSourceFactory create(
      a agriRetrofitServiceProvider,
      a imageUploadNetworkMapperProvider) {
    return new NetworkModule_ProvideImageUploadNetworkDataSourceFactory(agriRetrofitServiceProvider, imageUploadNetworkMapperProvider);
  }

  // Makes the same delegation as get() without the holders. The result passes through the same
  // check before it is returned.
  public static ImageUploadNetworkDataSource provideImageUploadNetworkDataSource(
      AgriRetrofitService agriRetrofitService, ImageUploadNetworkMapper imageUploadNetworkMapper) {
    ImageUploadNetworkDataSource dataSource = NetworkModule.INSTANCE.provideImageUploadNetworkDataSource(agriRetrofitService, imageUploadNetworkMapper);
    // non-null check on the module's result
    com.google.gson.internal.a.o(dataSource);
    return dataSource;
  }
}
