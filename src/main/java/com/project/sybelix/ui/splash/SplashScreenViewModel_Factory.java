/*
 * Creates a SplashScreenViewModel from four inputs: a LiveData of Boolean, a data store preference
 * object, language preferences and a splash repository. get() reads each provider once, casts the
 * result, and passes all four to newInstance() in constructor order. create() just stores the
 * providers, so each get() call returns a new view model built from whatever the providers yield
 * at that moment.
 */
package com.project.sybelix.ui.splash;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.SplashRepository;

public final class SplashScreenViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider connectionLiveDataProvider;

  private final javax.inject.Provider basePreferencesManagerProvider;

  private final javax.inject.Provider basePreferencesProvider;

  private final javax.inject.Provider splashRepositoryProvider;

  public SplashScreenViewModel_Factory(
      javax.inject.Provider connectionLiveDataProvider,
      javax.inject.Provider basePreferencesManagerProvider,
      javax.inject.Provider basePreferencesProvider,
      javax.inject.Provider splashRepositoryProvider) {
    this.connectionLiveDataProvider = connectionLiveDataProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.basePreferencesProvider = basePreferencesProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // The raw casts check only the outer classes, so the Boolean element type of the LiveData is
    // not checked at run time. A provider returning some other class makes get() throw
    // ClassCastException.
    return newInstance((LiveData) connectionLiveDataProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get(), (LanguagePreferences) basePreferencesProvider.get(), (SplashRepository) splashRepositoryProvider.get());
  }

  public static SplashScreenViewModel_Factory create(
      javax.inject.Provider connectionLiveDataProvider,
      javax.inject.Provider basePreferencesManagerProvider,
      javax.inject.Provider basePreferencesProvider,
      javax.inject.Provider splashRepositoryProvider) {
    return new SplashScreenViewModel_Factory(connectionLiveDataProvider, basePreferencesManagerProvider, basePreferencesProvider, splashRepositoryProvider);
  }

  public static SplashScreenViewModel newInstance(LiveData<Boolean> connectionLiveData,
      DataStoreTag basePreferencesManager, LanguagePreferences basePreferences,
      SplashRepository splashRepository) {
    return new SplashScreenViewModel(connectionLiveData, basePreferencesManager, basePreferences, splashRepository);
  }
}
