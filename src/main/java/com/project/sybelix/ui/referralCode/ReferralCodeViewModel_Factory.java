/*
 * Builds a ReferralCodeViewModel from a common repository and a data store preference object.
 * get() pulls both from their providers, while newInstance() takes them directly. Each get() call
 * asks both providers afresh and returns a new view model.
 */
package com.project.sybelix.ui.referralCode;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.repository.CommonRepository;

public final class ReferralCodeViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider commonRepositoryProvider;

  private final javax.inject.Provider basePreferencesManagerProvider;

  public ReferralCodeViewModel_Factory(javax.inject.Provider commonRepositoryProvider,
      javax.inject.Provider basePreferencesManagerProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
  }

  @Override
  public ReferralCodeViewModel get() {
    // The providers are untyped, so these casts fix the expected types; a provider that returns
    // any other class makes get() throw ClassCastException.
    return newInstance((CommonRepository) commonRepositoryProvider.get(),
        (DataStoreTag) basePreferencesManagerProvider.get());
  }

  public static ReferralCodeViewModel_Factory create(
      javax.inject.Provider commonRepositoryProvider,
      javax.inject.Provider basePreferencesManagerProvider) {
    return new ReferralCodeViewModel_Factory(commonRepositoryProvider, basePreferencesManagerProvider);
  }

  public static ReferralCodeViewModel newInstance(CommonRepository commonRepository,
      DataStoreTag basePreferencesManager) {
    return new ReferralCodeViewModel(commonRepository, basePreferencesManager);
  }
}
