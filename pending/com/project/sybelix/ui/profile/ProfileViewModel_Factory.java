package com.project.sybelix.ui.profile;

import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.repository.CommonRepository;

/**
 * Provider-backed factory for ProfileViewModel; each get() builds a new view model.
 */
public final class ProfileViewModel_Factory implements jg.a {
  private final jg.a basePreferencesManagerProvider;

  private final jg.a basePreferencesProvider;

  private final jg.a commonRepositoryProvider;

  public ProfileViewModel_Factory(jg.a basePreferencesManagerProvider,
      jg.a basePreferencesProvider,
      jg.a commonRepositoryProvider) {
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.basePreferencesProvider = basePreferencesProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Casts follow constructor order: data store tag, language preferences, common repository. A
    // mismatch throws ClassCastException.
    return newInstance((DataStoreTag) basePreferencesManagerProvider.get(), (LanguagePreferences) basePreferencesProvider.get(), (CommonRepository) commonRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      jg.a basePreferencesManagerProvider,
      jg.a basePreferencesProvider,
      jg.a commonRepositoryProvider) {
    return new ProfileViewModel_Factory(basePreferencesManagerProvider, basePreferencesProvider, commonRepositoryProvider);
  }

  public static ProfileViewModel newInstance(DataStoreTag basePreferencesManager,
      LanguagePreferences basePreferences, CommonRepository commonRepository) {
    return new ProfileViewModel(basePreferencesManager, basePreferences, commonRepository);
  }
}
