package com.project.sybelix.ui.login.otp;

import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.repository.OtpRepository;
import com.sybelix.common.business.repository.UserRepository;

import inject.ValueProvider;

/**
 * Builds an OtpViewModel from four providers, and each get() returns a new instance.
 */
public final class OtpViewModel_Factory implements ValueProvider<OtpViewModel> {
  private final ValueProvider<OtpRepository> otpRepositoryProvider;

  private final ValueProvider<UserRepository> userRepositoryProvider;

  private final ValueProvider<DataStoreTag> basePreferencesManagerProvider;

  private final ValueProvider<LanguagePreferences> basePreferencesProvider;

  public OtpViewModel_Factory(ValueProvider<OtpRepository> otpRepositoryProvider,
      ValueProvider<UserRepository> userRepositoryProvider,
      ValueProvider<DataStoreTag> basePreferencesManagerProvider,
      ValueProvider<LanguagePreferences> basePreferencesProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.basePreferencesProvider = basePreferencesProvider;
  }

  /**
   * The argument order here must match the OtpViewModel constructor: OTP repository, user
   * repository, DataStoreTag, then LanguagePreferences.
   */
  @Override
  public OtpViewModel get() {
    return newInstance(otpRepositoryProvider.get(), userRepositoryProvider.get(), basePreferencesManagerProvider.get(), basePreferencesProvider.get());
  }

  public static OtpViewModel_Factory create(ValueProvider<OtpRepository> otpRepositoryProvider,
      ValueProvider<UserRepository> userRepositoryProvider,
      ValueProvider<DataStoreTag> basePreferencesManagerProvider,
      ValueProvider<LanguagePreferences> basePreferencesProvider) {
    return new OtpViewModel_Factory(otpRepositoryProvider, userRepositoryProvider, basePreferencesManagerProvider, basePreferencesProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, so callers that already hold the
   * values can skip the providers.
   */
  public static OtpViewModel newInstance(OtpRepository otpRepository,
      UserRepository userRepository, DataStoreTag basePreferencesManager,
      LanguagePreferences basePreferences) {
    return new OtpViewModel(otpRepository, userRepository, basePreferencesManager, basePreferences);
  }
}
