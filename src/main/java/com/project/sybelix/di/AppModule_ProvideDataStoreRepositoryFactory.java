/*
 * Supplies a PreferencesManager built from an Android Context. get() takes the Context from the
 * stored holder, casts it, and passes it to the static provideDataStoreRepository. That method
 * delegates to AppModule.INSTANCE and throws NullPointerException if the module returns null. The
 * class keeps no built instance, so every get() reaches the module again.
 */
package com.project.sybelix.di;

import com.project.agrireach.di.AppModule;
import android.content.Context;

import com.project.sybelix.business.domain.utils.dataStore.PreferencesManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideDataStoreRepositoryFactory implements Provider {
  // Raw holder whose get() must yield a Context, or the cast in get() throws ClassCastException.
  private final Provider contextProvider;

  public AppModule_ProvideDataStoreRepositoryFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    return provideDataStoreRepository((Context) contextProvider.get());
  }

  public static AppModule_ProvideDataStoreRepositoryFactory create(
      Provider contextProvider) {
    return new AppModule_ProvideDataStoreRepositoryFactory(contextProvider);
  }

  public static PreferencesManager provideDataStoreRepository(Context context) {
    PreferencesManager preferencesManager = AppModule.INSTANCE.provideDataStoreRepository(context);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(preferencesManager);
    return preferencesManager;
  }
}
