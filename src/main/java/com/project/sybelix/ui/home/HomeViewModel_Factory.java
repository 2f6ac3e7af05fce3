/*
 * Builds HomeViewModel from five providers, one for each constructor argument. The instance form
 * pulls a fresh value from every provider on each get call, while the static newInstance takes
 * already-resolved values. The providers are untyped, so get casts each result to the type the
 * constructor expects.
 */
package com.project.sybelix.ui.home;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.SubscriptionsRepository;
import com.project.sybelix.business.repository.TopupRepository;
import com.project.sybelix.business.repository.WeatherRepository;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Provider {
  /**
   * Supplies the connectivity LiveData passed as the first constructor argument.
   */
  private final Provider connectionLiveDataProvider;

  /**
   * Supplies the DataStoreTag passed to the view model as its preferences manager.
   */
  private final Provider basePreferencesManagerProvider;

  private final Provider subscriptionsRepositoryProvider;

  private final Provider topupRepositoryProvider;

  private final Provider weatherRepositoryProvider;

  public HomeViewModel_Factory(Provider connectionLiveDataProvider,
      Provider basePreferencesManagerProvider,
      Provider subscriptionsRepositoryProvider,
      Provider topupRepositoryProvider,
      Provider weatherRepositoryProvider) {
    this.connectionLiveDataProvider = connectionLiveDataProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.topupRepositoryProvider = topupRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  public static HomeViewModel_Factory create(
      Provider connectionLiveDataProvider,
      Provider basePreferencesManagerProvider,
      Provider subscriptionsRepositoryProvider,
      Provider topupRepositoryProvider,
      Provider weatherRepositoryProvider) {
    // Static form of the constructor; the provider order must match the constructor's, since all
    // five share the same untyped Provider type and a swap would only fail at the casts in get.
    return new HomeViewModel_Factory(connectionLiveDataProvider, basePreferencesManagerProvider, subscriptionsRepositoryProvider, topupRepositoryProvider, weatherRepositoryProvider);
  }

  public static HomeViewModel newInstance(LiveData<Boolean> connectionLiveData,
      DataStoreTag basePreferencesManager,
      SubscriptionsRepository subscriptionsRepository, TopupRepository topupRepository,
      WeatherRepository weatherRepository) {
    // Argument order follows HomeViewModel's constructor: connectivity, preferences,
    // subscriptions, top-up, weather.
    return new HomeViewModel(connectionLiveData, basePreferencesManager, subscriptionsRepository, topupRepository, weatherRepository);
  }

  @Override
  public HomeViewModel get() {
    // Builds a new HomeViewModel on every call; a provider that returns the wrong type makes its
    // cast throw ClassCastException here.
    return newInstance((LiveData) connectionLiveDataProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get(), (SubscriptionsRepository) subscriptionsRepositoryProvider.get(), (TopupRepository) topupRepositoryProvider.get(), (WeatherRepository) weatherRepositoryProvider.get());
  }
}
