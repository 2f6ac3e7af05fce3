/*
 * Builds UpgradePlanViewModel instances for dependency injection from three providers:
 * connectivity LiveData, a preferences store and a subscriptions repository. The constructor or
 * create() only stores the providers. Each get() then resolves all three, casts the results and
 * passes them to newInstance. Because the providers are raw types, a provider yielding the wrong
 * type fails with ClassCastException only when get() runs, not when the factory is built.
 */
package com.project.sybelix.ui.subscriptions.upgrade;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.SubscriptionsRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpgradePlanViewModel_Factory implements Provider {
  private final Provider connectionLiveDataProvider;

  private final Provider basePreferencesManagerProvider;

  private final Provider subscriptionsRepositoryProvider;

  public UpgradePlanViewModel_Factory(Provider connectionLiveDataProvider,
      Provider basePreferencesManagerProvider,
      Provider subscriptionsRepositoryProvider) {
    this.connectionLiveDataProvider = connectionLiveDataProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
  }

  @Override
  public UpgradePlanViewModel get() {
    // Every call asks each provider again, so whether view models share dependencies depends on
    // how those providers are scoped.
    return newInstance((LiveData) connectionLiveDataProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get(), (SubscriptionsRepository) subscriptionsRepositoryProvider.get());
  }

  public static UpgradePlanViewModel_Factory create(
      Provider connectionLiveDataProvider,
      Provider basePreferencesManagerProvider,
      Provider subscriptionsRepositoryProvider) {
    return new UpgradePlanViewModel_Factory(connectionLiveDataProvider, basePreferencesManagerProvider, subscriptionsRepositoryProvider);
  }

  // Builds the view model from values that are already resolved. get() goes through here, so both
  // paths share one constructor call and one argument order.
  public static UpgradePlanViewModel newInstance(LiveData<Boolean> connectionLiveData,
      DataStoreTag basePreferencesManager, SubscriptionsRepository subscriptionsRepository) {
    return new UpgradePlanViewModel(connectionLiveData, basePreferencesManager, subscriptionsRepository);
  }
}
