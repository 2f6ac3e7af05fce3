/*
 * Builds PersonalInfoViewModel instances for dependency injection from four providers. Each get
 * call asks every provider for a value, casts it and passes the results to newInstance, which
 * calls the constructor. The static create method wraps the given providers in a new factory.
 */
package com.project.sybelix.ui.personalInfo;

import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.repository.CommonRepository;
import com.sybelix.common.business.repository.UserRepository;

public final class PersonalInfoViewModel_Factory implements javax.inject.Provider {
  /**
   * Raw Provider fields mean get must cast each result, so a binding of the wrong type fails with
   * ClassCastException only when a view model is created.
   */
  private final javax.inject.Provider userRepositoryProvider;

  private final javax.inject.Provider commonRepositoryProvider;

  private final javax.inject.Provider basePreferencesProvider;

  private final javax.inject.Provider basePreferencesManagerProvider;

  public PersonalInfoViewModel_Factory(javax.inject.Provider userRepositoryProvider,
      javax.inject.Provider commonRepositoryProvider,
      javax.inject.Provider basePreferencesProvider,
      javax.inject.Provider basePreferencesManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.basePreferencesProvider = basePreferencesProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
  }

  @Override
  public PersonalInfoViewModel get() {
    // The argument order must match the constructor: user repository, common repository, language
    // preferences, data store. The two preference providers have similar names and are easy to
    // swap.
    return newInstance((UserRepository) userRepositoryProvider.get(), (CommonRepository) commonRepositoryProvider.get(), (LanguagePreferences) basePreferencesProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get());
  }

  public static PersonalInfoViewModel_Factory create(
      javax.inject.Provider userRepositoryProvider,
      javax.inject.Provider commonRepositoryProvider,
      javax.inject.Provider basePreferencesProvider,
      javax.inject.Provider basePreferencesManagerProvider) {
    return new PersonalInfoViewModel_Factory(userRepositoryProvider, commonRepositoryProvider, basePreferencesProvider, basePreferencesManagerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all four dependencies.
   */
  public static PersonalInfoViewModel newInstance(UserRepository userRepository,
      CommonRepository commonRepository, LanguagePreferences basePreferences,
      DataStoreTag basePreferencesManager) {
    return new PersonalInfoViewModel(userRepository, commonRepository, basePreferences, basePreferencesManager);
  }
}
