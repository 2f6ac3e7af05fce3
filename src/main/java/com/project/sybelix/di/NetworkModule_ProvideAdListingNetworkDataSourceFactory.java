/*
 * Assembles an AdListingNetworkDataSource from three parts: the AgriRetrofitService plus the
 * mappers AdListingPublicNetworkMapper and AdListingResponseMapper. get() reads the three holders
 * in that order, casts each value, and hands them to the static provideAdListingNetworkDataSource.
 * That method asks NetworkModule.INSTANCE for the data source and rejects a null result with
 * NullPointerException. The holders are raw, so type mismatches surface only when get() runs. No
 * result is stored, so every get() re-reads all three holders and calls the module again.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.adlisting.AdListingNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.AdListingPublicNetworkMapper;
import com.project.sybelix.datasource.network.mappers.AdListingResponseMapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideAdListingNetworkDataSourceFactory implements Provider {
  private final Provider agriRetrofitServiceProvider;

  private final Provider adListingPublicNetworkMapperProvider;

  private final Provider adListingResponseMapperProvider;

  // Arguments are stored as passed; their order here must match create() and the casts in get().
  public NetworkModule_ProvideAdListingNetworkDataSourceFactory(
      Provider agriRetrofitServiceProvider,
      Provider adListingPublicNetworkMapperProvider,
      Provider adListingResponseMapperProvider) {
    this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
    this.adListingPublicNetworkMapperProvider = adListingPublicNetworkMapperProvider;
    this.adListingResponseMapperProvider = adListingResponseMapperProvider;
  }

  @Override
  public AdListingNetworkDataSource get() {
    return provideAdListingNetworkDataSource((AgriRetrofitService) agriRetrofitServiceProvider.get(), (AdListingPublicNetworkMapper) adListingPublicNetworkMapperProvider.get(), (AdListingResponseMapper) adListingResponseMapperProvider.get());
  }

  public static NetworkModule_ProvideAdListingNetworkDataSourceFactory create(
      Provider agriRetrofitServiceProvider,
      Provider adListingPublicNetworkMapperProvider,
      Provider adListingResponseMapperProvider) {
    return new NetworkModule_ProvideAdListingNetworkDataSourceFactory(agriRetrofitServiceProvider, adListingPublicNetworkMapperProvider, adListingResponseMapperProvider);
  }

  // Argument order is service, public mapper, response mapper; the two mappers are different
  // types, so passing them swapped does not compile here.
  public static AdListingNetworkDataSource provideAdListingNetworkDataSource(
      AgriRetrofitService agriRetrofitService,
      AdListingPublicNetworkMapper adListingPublicNetworkMapper,
      AdListingResponseMapper adListingResponseMapper) {
    AdListingNetworkDataSource dataSource = NetworkModule.INSTANCE.provideAdListingNetworkDataSource(agriRetrofitService, adListingPublicNetworkMapper, adListingResponseMapper);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
