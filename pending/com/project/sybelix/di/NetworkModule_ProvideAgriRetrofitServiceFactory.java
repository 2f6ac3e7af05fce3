package com.project.sybelix.di;

import app.result.ErrorParser;

import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.retrofit.AgriWebServices;

import jg.a;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideAgriRetrofitServiceFactory implements a {
  private final a agriWebServicesProvider;

  private final a errorUtilsProvider;

  public NetworkModule_ProvideAgriRetrofitServiceFactory(
      a agriWebServicesProvider,
      a errorUtilsProvider) {
    this.agriWebServicesProvider = agriWebServicesProvider;
    this.errorUtilsProvider = errorUtilsProvider;
  }

  @Override
  public AgriRetrofitService get() {
    return provideAgriRetrofitService((AgriWebServices) agriWebServicesProvider.get(), (ErrorParser) errorUtilsProvider.get());
  }

  public static NetworkModule_ProvideAgriRetrofitServiceFactory create(
      a agriWebServicesProvider,
      a errorUtilsProvider) {
    return new NetworkModule_ProvideAgriRetrofitServiceFactory(agriWebServicesProvider, errorUtilsProvider);
  }

  // The parameter named errorUtils receives the ErrorParser, and the holder field keeps the same
  // name.
  public static AgriRetrofitService provideAgriRetrofitService(AgriWebServices agriWebServices,
      ErrorParser errorUtils) {
    AgriRetrofitService agriRetrofitService = NetworkModule.INSTANCE.provideAgriRetrofitService(agriWebServices, errorUtils);
    // non-null check on the module's result
    com.google.gson.internal.a.o(agriRetrofitService);
    return agriRetrofitService;
  }
}
