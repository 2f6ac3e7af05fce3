/*
 * Builds a BusinessStatusNetworkDataSource from an AgriRetrofitService and a
 * BusinessStatusNetworkMapper. get() takes one value from each holder, casts them, and calls the
 * static businessUpdate. That method delegates to NetworkModule.INSTANCE and throws
 * NullPointerException if the module hands back null. The same AgriRetrofitService type feeds the
 * other network data-source suppliers, so this one shares its upstream input with them.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.businessStatus.BusinessStatusNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.BusinessStatusNetworkMapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_BusinessUpdateFactory implements Provider {
  private final Provider agriRetrofitServiceProvider;

  // Must yield a BusinessStatusNetworkMapper; a holder of another type fails at the cast in get(),
  // not at construction.
  private final Provider businessStatusNetworkMapperProvider;

  public NetworkModule_BusinessUpdateFactory(
      Provider agriRetrofitServiceProvider,
      Provider businessStatusNetworkMapperProvider) {
    this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
    this.businessStatusNetworkMapperProvider = businessStatusNetworkMapperProvider;
  }

  @Override
  public BusinessStatusNetworkDataSource get() {
    return businessUpdate((AgriRetrofitService) agriRetrofitServiceProvider.get(), (BusinessStatusNetworkMapper) businessStatusNetworkMapperProvider.get());
  }

  public static NetworkModule_BusinessUpdateFactory create(
      Provider agriRetrofitServiceProvider,
      Provider businessStatusNetworkMapperProvider) {
    return new NetworkModule_BusinessUpdateFactory(agriRetrofitServiceProvider, businessStatusNetworkMapperProvider);
  }

  // Static path that skips the holders, for callers that already have both objects.
  public static BusinessStatusNetworkDataSource businessUpdate(
      AgriRetrofitService agriRetrofitService,
      BusinessStatusNetworkMapper businessStatusNetworkMapper) {
    BusinessStatusNetworkDataSource dataSource = NetworkModule.INSTANCE.businessUpdate(agriRetrofitService, businessStatusNetworkMapper);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
