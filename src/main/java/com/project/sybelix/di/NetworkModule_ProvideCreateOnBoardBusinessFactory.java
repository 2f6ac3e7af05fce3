/*
 * Builds the OnBoardNetworkDataSource from five inputs: the AgriRetrofitService, a request mapper
 * and a network mapper for creating a business, and a matching pair for updating one. get() reads
 * the five holders in constructor order, casts each value, and passes them to the static
 * provideCreateOnBoardBusiness. That method delegates to NetworkModule.INSTANCE and throws
 * NullPointerException on a null result. Because the holders are raw, a mix-up among the four
 * mapper holders is not caught at construction; it shows up as ClassCastException on the first
 * get(). The class stores no result, so each get() reads all five holders again.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.onBoardBusiness.OnBoardNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.agrireach.datasource.network.mappers.CreateBusinessNetworkMapper;
import com.project.agrireach.datasource.network.mappers.CreateBusinessRequestMapper;
import com.project.sybelix.datasource.network.mappers.UpdateBusinessNetworkMapper;
import com.project.sybelix.datasource.network.mappers.UpdateBusinessRequestMapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideCreateOnBoardBusinessFactory implements Provider {
  // First input, the same AgriRetrofitService type that the other network data-source suppliers
  // take.
  private final Provider agriRetrofitServiceProvider;

  private final Provider createBusinessRequestMapperProvider;

  private final Provider createBusinessNetworkMapperProvider;

  // The create and update mappers come from separate holders, so the two pairs can be supplied
  // independently.
  private final Provider updateBusinessRequestMapperProvider;

  private final Provider updateBusinessNetworkMapperProvider;

  public NetworkModule_ProvideCreateOnBoardBusinessFactory(
      Provider agriRetrofitServiceProvider,
      Provider createBusinessRequestMapperProvider,
      Provider createBusinessNetworkMapperProvider,
      Provider updateBusinessRequestMapperProvider,
      Provider updateBusinessNetworkMapperProvider) {
    this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
    this.createBusinessRequestMapperProvider = createBusinessRequestMapperProvider;
    this.createBusinessNetworkMapperProvider = createBusinessNetworkMapperProvider;
    this.updateBusinessRequestMapperProvider = updateBusinessRequestMapperProvider;
    this.updateBusinessNetworkMapperProvider = updateBusinessNetworkMapperProvider;
  }

  @Override
  public OnBoardNetworkDataSource get() {
    // Cast order must mirror the parameter order of provideCreateOnBoardBusiness: service, create
    // request, create network, update request, update network.
    return provideCreateOnBoardBusiness((AgriRetrofitService) agriRetrofitServiceProvider.get(), (CreateBusinessRequestMapper) createBusinessRequestMapperProvider.get(), (CreateBusinessNetworkMapper) createBusinessNetworkMapperProvider.get(), (UpdateBusinessRequestMapper) updateBusinessRequestMapperProvider.get(), (UpdateBusinessNetworkMapper) updateBusinessNetworkMapperProvider.get());
  }

  public static NetworkModule_ProvideCreateOnBoardBusinessFactory create(
      Provider agriRetrofitServiceProvider,
      Provider createBusinessRequestMapperProvider,
      Provider createBusinessNetworkMapperProvider,
      Provider updateBusinessRequestMapperProvider,
      Provider updateBusinessNetworkMapperProvider) {
    return new NetworkModule_ProvideCreateOnBoardBusinessFactory(agriRetrofitServiceProvider, createBusinessRequestMapperProvider, createBusinessNetworkMapperProvider, updateBusinessRequestMapperProvider, updateBusinessNetworkMapperProvider);
  }

  // Callers that bypass the holders must pass the mappers in this order; since the four mapper
  // types differ, a swap fails to compile.
  public static OnBoardNetworkDataSource provideCreateOnBoardBusiness(
      AgriRetrofitService agriRetrofitService,
      CreateBusinessRequestMapper createBusinessRequestMapper,
      CreateBusinessNetworkMapper createBusinessNetworkMapper,
      UpdateBusinessRequestMapper updateBusinessRequestMapper,
      UpdateBusinessNetworkMapper updateBusinessNetworkMapper) {
    OnBoardNetworkDataSource dataSource = NetworkModule.INSTANCE.provideCreateOnBoardBusiness(agriRetrofitService, createBusinessRequestMapper, createBusinessNetworkMapper, updateBusinessRequestMapper, updateBusinessNetworkMapper);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
