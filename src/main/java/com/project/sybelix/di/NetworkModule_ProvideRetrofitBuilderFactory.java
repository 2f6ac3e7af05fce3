/*
 * Produces a Retrofit.Builder from a Gson instance, an Android Context and a DataStoreTag. get()
 * casts the three holder values and calls the static provideRetrofitBuilder, which delegates to
 * NetworkModule.INSTANCE and throws NullPointerException on a null result. The returned builder is
 * the type NetworkModule_ProvideAgriServiceFactory casts its input to. This class therefore heads
 * the chain that leads to AgriWebServices and on to the data sources.
 */
package com.project.sybelix.di;

import android.content.Context;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.google.gson.Gson;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideRetrofitBuilderFactory implements Provider {
  private final Provider gsonProvider;

  private final Provider contextProvider;

  // Holds the DataStoreTag; the cast in get() rejects any other type with ClassCastException.
  private final Provider basePreferencesManagerProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(Provider gsonProvider,
      Provider contextProvider,
      Provider basePreferencesManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Holders are read in parameter order: Gson, then Context, then DataStoreTag.
    return provideRetrofitBuilder((Gson) gsonProvider.get(), (Context) contextProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(Provider gsonProvider,
      Provider contextProvider,
      Provider basePreferencesManagerProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(gsonProvider, contextProvider, basePreferencesManagerProvider);
  }

  // The three arguments go to the module unchanged and in the same order.
  public static Retrofit.Builder provideRetrofitBuilder(Gson gson, Context context,
      DataStoreTag dataStoreTag) {
    Retrofit.Builder retrofit = NetworkModule.INSTANCE.provideRetrofitBuilder(gson, context, dataStoreTag);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
