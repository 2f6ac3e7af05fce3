/*
 * Builds MobileViewModel instances from two providers. get() pulls one OtpRepository and one
 * CountryListRepository per call and passes them to newInstance, so each get() constructs a new
 * view model. create() only stores the providers. newInstance serves callers that already hold
 * both repositories.
 */
package com.project.sybelix.ui.login.mobile;

import com.sybelix.common.business.repository.CountryListRepository;
import com.sybelix.common.business.repository.OtpRepository;

import javax.inject.Provider;

public final class MobileViewModel_Factory implements Provider<MobileViewModel> {
  /**
   * Supplies the OtpRepository, passed first to the constructor.
   */
  private final Provider<OtpRepository> otpRepositoryProvider;

  private final Provider<CountryListRepository> countryListRepositoryProvider;

  public MobileViewModel_Factory(Provider<OtpRepository> otpRepositoryProvider,
      Provider<CountryListRepository> countryListRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
    this.countryListRepositoryProvider = countryListRepositoryProvider;
  }

  @Override
  public MobileViewModel get() {
    // Argument order follows the constructor; the two repository types differ, so swapping them
    // would not compile.
    return newInstance(otpRepositoryProvider.get(), countryListRepositoryProvider.get());
  }

  public static MobileViewModel_Factory create(Provider<OtpRepository> otpRepositoryProvider,
      Provider<CountryListRepository> countryListRepositoryProvider) {
    return new MobileViewModel_Factory(otpRepositoryProvider, countryListRepositoryProvider);
  }

  public static MobileViewModel newInstance(OtpRepository otpRepository,
      CountryListRepository countryListRepository) {
    return new MobileViewModel(otpRepository, countryListRepository);
  }
}
