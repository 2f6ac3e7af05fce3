package com.project.sybelix.ui.personalInfo;

import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.repository.CommonRepository;
import com.sybelix.common.business.repository.UserRepository;

/**
 * Provider-backed factory for PersonalInfoViewModel; each get() builds a new view model from fresh
 * provider results.
 */
public final class PersonalInfoViewModel_Factory implements jg.a {
  private final jg.a userRepositoryProvider;

  private final jg.a commonRepositoryProvider;

  private final jg.a basePreferencesProvider;

  private final jg.a basePreferencesManagerProvider;

  public PersonalInfoViewModel_Factory(jg.a userRepositoryProvider,
      jg.a commonRepositoryProvider,
      jg.a basePreferencesProvider,
      jg.a basePreferencesManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.basePreferencesProvider = basePreferencesProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
  }

  @Override
  public PersonalInfoViewModel get() {
    // Provider results are cast in constructor order: user repository, common repository, language
    // preferences, data store tag. Reordering the fields or arguments here fails with a
    // ClassCastException at runtime.
    return newInstance((UserRepository) userRepositoryProvider.get(), (CommonRepository) commonRepositoryProvider.get(), (LanguagePreferences) basePreferencesProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get());
  }

  public static PersonalInfoViewModel_Factory create(
      jg.a userRepositoryProvider,
      jg.a commonRepositoryProvider,
      jg.a basePreferencesProvider,
      jg.a basePreferencesManagerProvider) {
    return new PersonalInfoViewModel_Factory(userRepositoryProvider, commonRepositoryProvider, basePreferencesProvider, basePreferencesManagerProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, without going through
   * providers.
   */
  public static PersonalInfoViewModel newInstance(UserRepository userRepository,
      CommonRepository commonRepository, LanguagePreferences basePreferences,
      DataStoreTag basePreferencesManager) {
    return new PersonalInfoViewModel(userRepository, commonRepository, basePreferences, basePreferencesManager);
  }
}
