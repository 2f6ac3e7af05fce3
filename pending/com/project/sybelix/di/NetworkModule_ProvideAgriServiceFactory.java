package com.project.sybelix.di;

import com.project.sybelix.datasource.network.retrofit.AgriWebServices;

import jg.a;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideAgriServiceFactory implements a {
  private final a retrofitProvider;

  public NetworkModule_ProvideAgriServiceFactory(a retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AgriWebServices get() {
    // The holder must yield a Retrofit; anything else throws ClassCastException here.
    return provideAgriService((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideAgriServiceFactory create(
      a retrofitProvider) {
    return new NetworkModule_ProvideAgriServiceFactory(retrofitProvider);
  }

  public static AgriWebServices provideAgriService(Retrofit retrofit) {
    AgriWebServices agriWebServices = NetworkModule.INSTANCE.provideAgriService(retrofit);
    // non-null check on the module's result
    com.google.gson.internal.a.o(agriWebServices);
    return agriWebServices;
  }
}
