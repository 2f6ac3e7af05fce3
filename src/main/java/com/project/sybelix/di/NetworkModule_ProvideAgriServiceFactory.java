/*
 * Turns a Retrofit.Builder into an AgriWebServices. get() takes the builder from its holder and
 * passes it to the static provideAgriService, which delegates to NetworkModule.INSTANCE and throws
 * NullPointerException on a null result. The builder it needs is the output of
 * NetworkModule_ProvideRetrofitBuilderFactory.
 */
package com.project.sybelix.di;

import com.project.agrireach.datasource.network.retrofit.AgriWebServices;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideAgriServiceFactory implements Provider {
  // Named for Retrofit, but it holds a Retrofit.Builder, per the cast in get().
  private final Provider retrofitProvider;

  public NetworkModule_ProvideAgriServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AgriWebServices get() {
    // The holder must yield a Retrofit.Builder; anything else throws ClassCastException here.
    return provideAgriService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideAgriServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideAgriServiceFactory(retrofitProvider);
  }

  public static AgriWebServices provideAgriService(Retrofit.Builder retrofit) {
    AgriWebServices agriWebServices = NetworkModule.INSTANCE.provideAgriService(retrofit);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(agriWebServices);
    return agriWebServices;
  }
}
