/*
 * Builds a BusinessDetailsNetworkDataSource from the AgriRetrofitService and a
 * BusinessDetailsNetworkMapper. get() casts one value from each holder and calls the static
 * provideBusinessDetailsNetworkDataSource. That method asks NetworkModule.INSTANCE for the data
 * source and throws NullPointerException if it returns null. The class holds no built object, so
 * repeated get() calls re-read both holders, and whether calls share one instance is decided
 * outside this class.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.businessDetails.BusinessDetailsNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.BusinessDetailsNetworkMapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideBusinessDetailsNetworkDataSourceFactory implements Provider {
  private final Provider agriRetrofitServiceProvider;

  // Raw holder; yielding anything but a BusinessDetailsNetworkMapper throws ClassCastException in
  // get().
  private final Provider businessDetailsNetworkMapperProvider;

  public NetworkModule_ProvideBusinessDetailsNetworkDataSourceFactory(
      Provider agriRetrofitServiceProvider,
      Provider businessDetailsNetworkMapperProvider) {
    this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
    this.businessDetailsNetworkMapperProvider = businessDetailsNetworkMapperProvider;
  }

  @Override
  public BusinessDetailsNetworkDataSource get() {
    return provideBusinessDetailsNetworkDataSource((AgriRetrofitService) agriRetrofitServiceProvider.get(), (BusinessDetailsNetworkMapper) businessDetailsNetworkMapperProvider.get());
  }

  public static NetworkModule_ProvideBusinessDetailsNetworkDataSourceFactory create(
      Provider agriRetrofitServiceProvider,
      Provider businessDetailsNetworkMapperProvider) {
    return new NetworkModule_ProvideBusinessDetailsNetworkDataSourceFactory(agriRetrofitServiceProvider, businessDetailsNetworkMapperProvider);
  }

  // Static route for callers that already hold both objects; the null check still applies.
  public static BusinessDetailsNetworkDataSource provideBusinessDetailsNetworkDataSource(
      AgriRetrofitService agriRetrofitService,
      BusinessDetailsNetworkMapper businessDetailsNetworkMapper) {
    BusinessDetailsNetworkDataSource dataSource = NetworkModule.INSTANCE.provideBusinessDetailsNetworkDataSource(agriRetrofitService, businessDetailsNetworkMapper);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
