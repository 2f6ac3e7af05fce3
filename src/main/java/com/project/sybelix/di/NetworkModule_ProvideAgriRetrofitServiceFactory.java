/*
 * Builds the AgriRetrofitService from an AgriWebServices and an ErrorParser. get() casts the two
 * holder values and calls the static provideAgriRetrofitService, which delegates to
 * NetworkModule.INSTANCE and throws NullPointerException on a null result. The AgriWebServices it
 * consumes is what NetworkModule_ProvideAgriServiceFactory produces. The AgriRetrofitService it
 * returns is the first input of the network data-source suppliers.
 */
package com.project.sybelix.di;

import app.result.ErrorParser;

import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.agrireach.datasource.network.retrofit.AgriWebServices;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideAgriRetrofitServiceFactory implements Provider {
  private final Provider agriWebServicesProvider;

  // Must yield an ErrorParser, as the cast in get() requires; another type throws
  // ClassCastException there.
  private final Provider errorUtilsProvider;

  public NetworkModule_ProvideAgriRetrofitServiceFactory(
      Provider agriWebServicesProvider,
      Provider errorUtilsProvider) {
    this.agriWebServicesProvider = agriWebServicesProvider;
    this.errorUtilsProvider = errorUtilsProvider;
  }

  @Override
  public AgriRetrofitService get() {
    return provideAgriRetrofitService((AgriWebServices) agriWebServicesProvider.get(), (ErrorParser) errorUtilsProvider.get());
  }

  public static NetworkModule_ProvideAgriRetrofitServiceFactory create(
      Provider agriWebServicesProvider,
      Provider errorUtilsProvider) {
    return new NetworkModule_ProvideAgriRetrofitServiceFactory(agriWebServicesProvider, errorUtilsProvider);
  }

  public static AgriRetrofitService provideAgriRetrofitService(AgriWebServices agriWebServices,
      ErrorParser errorUtils) {
    AgriRetrofitService agriRetrofitService = NetworkModule.INSTANCE.provideAgriRetrofitService(agriWebServices, errorUtils);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(agriRetrofitService);
    return agriRetrofitService;
  }
}
