package com.project.sybelix.di;

import com.project.sybelix.business.data.network.businessDetails.BusinessDetailsNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.BusinessDetailsNetworkMapper;

import jg.a;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideBusinessDetailsNetworkDataSourceFactory implements a {
  private final a agriRetrofitServiceProvider;

  private final a businessDetailsNetworkMapperProvider;

  // Only position ties each holder to its role: service first, then mapper. Swapped holders
  // compile but fail at the casts in get().
  public NetworkModule_ProvideBusinessDetailsNetworkDataSourceFactory(
      a agriRetrofitServiceProvider,
      a businessDetailsNetworkMapperProvider) {
    this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
    this.businessDetailsNetworkMapperProvider = businessDetailsNetworkMapperProvider;
  }

  @Override
  public BusinessDetailsNetworkDataSource get() {
    return provideBusinessDetailsNetworkDataSource((AgriRetrofitService) agriRetrofitServiceProvider.get(), (BusinessDetailsNetworkMapper) businessDetailsNetworkMapperProvider.get());
  }

  public static NetworkModule_ProvideBusinessDetailsNetworkDataSourceFactory create(
      a agriRetrofitServiceProvider,
      a businessDetailsNetworkMapperProvider) {
    return new NetworkModule_ProvideBusinessDetailsNetworkDataSourceFactory(agriRetrofitServiceProvider, businessDetailsNetworkMapperProvider);
  }

  // Lets callers that already hold both objects skip the holders. The module result is still
  // checked.
  public static BusinessDetailsNetworkDataSource provideBusinessDetailsNetworkDataSource(
      AgriRetrofitService agriRetrofitService,
      BusinessDetailsNetworkMapper businessDetailsNetworkMapper) {
    BusinessDetailsNetworkDataSource dataSource = NetworkModule.INSTANCE.provideBusinessDetailsNetworkDataSource(agriRetrofitService, businessDetailsNetworkMapper);
    // non-null check on the module's result
    com.google.gson.internal.a.o(dataSource);
    return dataSource;
  }
}
