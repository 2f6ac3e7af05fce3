/*
 * Builds SubscriptionViewModel instances from four providers: a connection LiveData, the
 * subscriptions repository, the top-up repository and a DataStoreTag. get pulls one value from
 * each provider in argument order, casts each value and passes all four to newInstance, so every
 * get call constructs a new view model. create and the constructor only store the providers;
 * nothing is read from them until get is called.
 */
package com.project.sybelix.ui.subscriptions;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.SubscriptionsRepository;
import com.project.sybelix.business.repository.TopupRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionViewModel_Factory implements Provider {
  // The fields are raw Provider types, so their values are type-checked only by the casts in get,
  // which throw ClassCastException if a provider returns the wrong type.
  private final Provider connectionLiveDataProvider;

  private final Provider subscriptionsRepositoryProvider;

  private final Provider topupRepositoryProvider;

  private final Provider basePreferencesManagerProvider;

  public SubscriptionViewModel_Factory(
      Provider connectionLiveDataProvider,
      Provider subscriptionsRepositoryProvider,
      Provider topupRepositoryProvider,
      Provider basePreferencesManagerProvider) {
    this.connectionLiveDataProvider = connectionLiveDataProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.topupRepositoryProvider = topupRepositoryProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return newInstance((LiveData<Boolean>) connectionLiveDataProvider.get(), (SubscriptionsRepository) subscriptionsRepositoryProvider.get(), (TopupRepository) topupRepositoryProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get());
  }

  // Equivalent to the constructor. The argument order must match the order of the casts in get.
  public static SubscriptionViewModel_Factory create(
      Provider connectionLiveDataProvider,
      Provider subscriptionsRepositoryProvider,
      Provider topupRepositoryProvider,
      Provider basePreferencesManagerProvider) {
    return new SubscriptionViewModel_Factory(connectionLiveDataProvider, subscriptionsRepositoryProvider, topupRepositoryProvider, basePreferencesManagerProvider);
  }

  // Constructs the view model directly from ready values, so callers can skip the providers.
  public static SubscriptionViewModel newInstance(LiveData<Boolean> connectionLiveData,
      SubscriptionsRepository subscriptionsRepository, TopupRepository topupRepository,
      DataStoreTag basePreferencesManager) {
    return new SubscriptionViewModel(connectionLiveData, subscriptionsRepository, topupRepository, basePreferencesManager);
  }
}
