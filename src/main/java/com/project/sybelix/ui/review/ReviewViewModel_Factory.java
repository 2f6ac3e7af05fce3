/*
 * Creates a ReviewViewModel from a LiveData of Boolean, a data store preference object and a
 * weather repository. get() pulls one value from each of the three providers and passes them in
 * that order to newInstance(), which calls the constructor. create() only wraps the providers, and
 * every get() produces a new view model.
 */
package com.project.sybelix.ui.review;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.WeatherRepository;

public final class ReviewViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider connectionLiveDataProvider;

  private final javax.inject.Provider basePreferencesManagerProvider;

  private final javax.inject.Provider weatherRepositoryProvider;

  public ReviewViewModel_Factory(javax.inject.Provider connectionLiveDataProvider,
      javax.inject.Provider basePreferencesManagerProvider,
      javax.inject.Provider weatherRepositoryProvider) {
    this.connectionLiveDataProvider = connectionLiveDataProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public ReviewViewModel get() {
    // The raw casts check only the outer classes, so the Boolean element type of the LiveData is
    // not checked at run time. A provider returning some other class makes get() throw
    // ClassCastException.
    return newInstance((LiveData) connectionLiveDataProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get(), (WeatherRepository) weatherRepositoryProvider.get());
  }

  public static ReviewViewModel_Factory create(
      javax.inject.Provider connectionLiveDataProvider,
      javax.inject.Provider basePreferencesManagerProvider,
      javax.inject.Provider weatherRepositoryProvider) {
    return new ReviewViewModel_Factory(connectionLiveDataProvider, basePreferencesManagerProvider, weatherRepositoryProvider);
  }

  public static ReviewViewModel newInstance(LiveData<Boolean> connectionLiveData,
      DataStoreTag basePreferencesManager, WeatherRepository weatherRepository) {
    return new ReviewViewModel(connectionLiveData, basePreferencesManager, weatherRepository);
  }
}
