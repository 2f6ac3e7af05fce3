/*
 * Builds TransactionViewModel instances from providers for connectivity LiveData, a transaction
 * repository and a preferences store. create() or the constructor stores the providers. Each get()
 * resolves them, casts the results and calls newInstance. The argument order is connection,
 * repository, preferences, unlike the upgrade-plan factory, so changing a parameter here means
 * keeping the constructor, create, get and newInstance in the same order.
 */
package com.project.sybelix.ui.transaction;

import androidx.lifecycle.LiveData;

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.project.sybelix.business.repository.TransactionRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionViewModel_Factory implements Provider {
  private final Provider connectionLiveDataProvider;

  private final Provider repositoryProvider;

  private final Provider basePreferencesManagerProvider;

  public TransactionViewModel_Factory(Provider connectionLiveDataProvider,
      Provider repositoryProvider,
      Provider basePreferencesManagerProvider) {
    this.connectionLiveDataProvider = connectionLiveDataProvider;
    this.repositoryProvider = repositoryProvider;
    this.basePreferencesManagerProvider = basePreferencesManagerProvider;
  }

  @Override
  public TransactionViewModel get() {
    // Each provider is resolved on every call. The raw casts defer any type mismatch to this point
    // as a ClassCastException.
    return newInstance((LiveData) connectionLiveDataProvider.get(), (TransactionRepository) repositoryProvider.get(), (DataStoreTag) basePreferencesManagerProvider.get());
  }

  public static TransactionViewModel_Factory create(
      Provider connectionLiveDataProvider,
      Provider repositoryProvider,
      Provider basePreferencesManagerProvider) {
    return new TransactionViewModel_Factory(connectionLiveDataProvider, repositoryProvider, basePreferencesManagerProvider);
  }

  // Builds the view model directly from resolved values. get() goes through here, so construction
  // happens in one place.
  public static TransactionViewModel newInstance(LiveData<Boolean> connectionLiveData,
      TransactionRepository repository, DataStoreTag basePreferencesManager) {
    return new TransactionViewModel(connectionLiveData, repository, basePreferencesManager);
  }
}
