package com.project.sybelix.ui.review;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.WeatherRepository;

/**
 * Builds a ReviewViewModel from three providers that are resolved again on each get call.
 */
public final class ReviewViewModel_Factory implements jg.a {
  private final jg.a connectionLiveDataProvider;

  private final jg.a basePreferencesManagerProvider;

  private final jg.a weatherRepositoryProvider;

  public ReviewViewModel_Factory(jg.a connectionLiveDataProvider,
      jg.a basePreferencesManagerProvider,
      jg.a weatherRepositoryProvider) {
    this.connectionLiveDataProvider = connectionLiveDataProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public ReviewViewModel get() {
    // The raw LiveData cast leaves its element type unchecked; newInstance expects LiveData of
    // Boolean, so a provider of any other type only fails later, when the data is read.
    return newInstance((LiveData) connectionLiveDataProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get(), (WeatherRepository) weatherRepositoryProvider.get());
  }

  public static ReviewViewModel_Factory create(
      jg.a connectionLiveDataProvider,
      jg.a basePreferencesManagerProvider,
      jg.a weatherRepositoryProvider) {
    return new ReviewViewModel_Factory(connectionLiveDataProvider, basePreferencesManagerProvider, weatherRepositoryProvider);
  }

  public static ReviewViewModel newInstance(LiveData<Boolean> connectionLiveData,
      DataStoreTag basePreferencesManager, WeatherRepository weatherRepository) {
    return new ReviewViewModel(connectionLiveData, basePreferencesManager, weatherRepository);
  }
}
