/*
 * Builds a BusinessDeleteNetworkDataSource from an AgriRetrofitService and a
 * BusinessDeleteNetworkMapper. get() reads both holders, casts them, and passes them to the static
 * businessDelete, which delegates to NetworkModule.INSTANCE and rejects a null result. Nothing is
 * cached, so every get() re-reads both holders.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.businessDelete.BusinessDeleteNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.BusinessDeleteNetworkMapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_BusinessDeleteFactory implements Provider {
  private final Provider agriRetrofitServiceProvider;

  // Second constructor argument; swapping the two holders at construction makes the casts in get()
  // throw ClassCastException.
  private final Provider businessDeleteNetworkMapperProvider;

  public NetworkModule_BusinessDeleteFactory(
      Provider agriRetrofitServiceProvider,
      Provider businessDeleteNetworkMapperProvider) {
    this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
    this.businessDeleteNetworkMapperProvider = businessDeleteNetworkMapperProvider;
  }

  @Override
  public BusinessDeleteNetworkDataSource get() {
    // The service holder is read before the mapper holder, matching the parameter order of
    // businessDelete.
    return businessDelete((AgriRetrofitService) agriRetrofitServiceProvider.get(), (BusinessDeleteNetworkMapper) businessDeleteNetworkMapperProvider.get());
  }

  public static NetworkModule_BusinessDeleteFactory create(
      Provider agriRetrofitServiceProvider,
      Provider businessDeleteNetworkMapperProvider) {
    return new NetworkModule_BusinessDeleteFactory(agriRetrofitServiceProvider, businessDeleteNetworkMapperProvider);
  }

  // Callable directly when both objects are already at hand, bypassing the holders but keeping the
  // null check.
  public static BusinessDeleteNetworkDataSource businessDelete(
      AgriRetrofitService agriRetrofitService,
      BusinessDeleteNetworkMapper businessDeleteNetworkMapper) {
    BusinessDeleteNetworkDataSource dataSource = NetworkModule.INSTANCE.businessDelete(agriRetrofitService, businessDeleteNetworkMapper);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
