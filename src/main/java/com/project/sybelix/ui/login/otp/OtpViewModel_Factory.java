/*
 * Builds OtpViewModel instances from four providers. get() draws one value from each provider per
 * call and passes them through newInstance to the constructor, so every get() yields a new view
 * model. create() only stores the providers. newInstance takes ready values for callers that have
 * no providers.
 */
package com.project.sybelix.ui.login.otp;

import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.repository.OtpRepository;
import com.sybelix.common.business.repository.UserRepository;

import javax.inject.Provider;

public final class OtpViewModel_Factory implements Provider<OtpViewModel> {
  /**
   * Supplies the OtpRepository, passed first to the constructor.
   */
  private final Provider<OtpRepository> otpRepositoryProvider;

  /**
   * Supplies the UserRepository, passed second.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the DataStoreTag, passed third.
   */
  private final Provider<DataStoreTag> basePreferencesManagerProvider;

  /**
   * Supplies the LanguagePreferences, passed fourth.
   */
  private final Provider<LanguagePreferences> basePreferencesProvider;

  public OtpViewModel_Factory(Provider<OtpRepository> otpRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataStoreTag> basePreferencesManagerProvider,
      Provider<LanguagePreferences> basePreferencesProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.basePreferencesProvider = basePreferencesProvider;
  }

  @Override
  public OtpViewModel get() {
    // Arguments follow the constructor order: OTP repository, user repository, DataStoreTag,
    // LanguagePreferences. The four types all differ, so a swapped pair would not compile.
    return newInstance(otpRepositoryProvider.get(), userRepositoryProvider.get(), basePreferencesManagerProvider.get(), basePreferencesProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<OtpRepository> otpRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataStoreTag> basePreferencesManagerProvider,
      Provider<LanguagePreferences> basePreferencesProvider) {
    return new OtpViewModel_Factory(otpRepositoryProvider, userRepositoryProvider, basePreferencesManagerProvider, basePreferencesProvider);
  }

  public static OtpViewModel newInstance(OtpRepository otpRepository,
      UserRepository userRepository, DataStoreTag basePreferencesManager,
      LanguagePreferences basePreferences) {
    return new OtpViewModel(otpRepository, userRepository, basePreferencesManager, basePreferences);
  }
}
