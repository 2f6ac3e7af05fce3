/*
 * Builds LoginViewModel instances from two providers. get() asks each provider for a value on
 * every call and hands both to newInstance, which runs the constructor, so each get() yields a new
 * view model. create() only wraps the providers. newInstance lets callers that already hold the
 * values skip the providers.
 */
package com.project.sybelix.ui.login;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider<LoginViewModel> {
  /**
   * Supplies the Boolean LiveData passed as the first constructor argument.
   */
  private final Provider<LiveData<Boolean>> connectionLiveDataProvider;

  private final Provider<DataStoreTag> basePreferencesManagerProvider;

  public LoginViewModel_Factory(Provider<LiveData<Boolean>> connectionLiveDataProvider,
      Provider<DataStoreTag> basePreferencesManagerProvider) {
    this.connectionLiveDataProvider = connectionLiveDataProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order follows the constructor: connection LiveData first, then the DataStoreTag.
    return newInstance(connectionLiveDataProvider.get(), basePreferencesManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LiveData<Boolean>> connectionLiveDataProvider,
      Provider<DataStoreTag> basePreferencesManagerProvider) {
    return new LoginViewModel_Factory(connectionLiveDataProvider, basePreferencesManagerProvider);
  }

  public static LoginViewModel newInstance(LiveData<Boolean> connectionLiveData,
      DataStoreTag basePreferencesManager) {
    return new LoginViewModel(connectionLiveData, basePreferencesManager);
  }
}
