/*
 * Builds ProfileViewModel instances for dependency injection from three providers. Each get call
 * asks each provider for its value, casts it and passes the results to newInstance, which calls
 * the constructor; create wraps the supplied providers in a new factory.
 */
package com.project.sybelix.ui.profile;

import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.repository.CommonRepository;

public final class ProfileViewModel_Factory implements javax.inject.Provider {
  /**
   * The dependency order here differs from PersonalInfoViewModel_Factory, so keep the constructor,
   * create and get aligned when adding a dependency.
   */
  private final javax.inject.Provider basePreferencesManagerProvider;

  private final javax.inject.Provider basePreferencesProvider;

  private final javax.inject.Provider commonRepositoryProvider;

  public ProfileViewModel_Factory(javax.inject.Provider basePreferencesManagerProvider,
      javax.inject.Provider basePreferencesProvider,
      javax.inject.Provider commonRepositoryProvider) {
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.basePreferencesProvider = basePreferencesProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each cast assumes its provider yields that type; a wrong binding throws ClassCastException
    // here rather than when the providers are wired.
    return newInstance((DataStoreTag) basePreferencesManagerProvider.get(), (LanguagePreferences) basePreferencesProvider.get(), (CommonRepository) commonRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      javax.inject.Provider basePreferencesManagerProvider,
      javax.inject.Provider basePreferencesProvider,
      javax.inject.Provider commonRepositoryProvider) {
    return new ProfileViewModel_Factory(basePreferencesManagerProvider, basePreferencesProvider, commonRepositoryProvider);
  }

  public static ProfileViewModel newInstance(DataStoreTag basePreferencesManager,
      LanguagePreferences basePreferences, CommonRepository commonRepository) {
    return new ProfileViewModel(basePreferencesManager, basePreferences, commonRepository);
  }
}
