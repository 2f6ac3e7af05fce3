package com.project.sybelix.di;

import android.content.Context;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.google.gson.f_2;

import jg.a;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideRetrofitBuilderFactory implements a {
  private final a gsonProvider;

  private final a contextProvider;

  // Despite its name, this holder must yield a DataStoreTag, because get() casts its value to that
  // type.
  private final a basePreferencesManagerProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(a gsonProvider,
      a contextProvider,
      a basePreferencesManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Holders are read in parameter order: f_2, then Context, then DataStoreTag.
    return provideRetrofitBuilder((f_2) gsonProvider.get(), (Context) contextProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(a gsonProvider,
      a contextProvider,
      a basePreferencesManagerProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(gsonProvider, contextProvider, basePreferencesManagerProvider);
  }

  public static Retrofit provideRetrofitBuilder(f_2 gson, Context context,
      DataStoreTag dataStoreTag) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofitBuilder(gson, context, dataStoreTag);
    // non-null check on the module's result
    com.google.gson.internal.a.o(retrofit);
    return retrofit;
  }
}
