/*
 * Exposes the TransactionViewModel key as a Provider. get() delegates to provide(), which reads
 * KeyModule's string and rejects null, and create() returns the shared holder instance.
 */
package com.project.sybelix.ui.transaction;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static TransactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return TransactionViewModelKeyFactoryHolder.provideFactory;
  }

  public static String provide() {
    String key = TransactionViewModel_HiltModules.KeyModule.provide();
    // Throws if the module ever yields null, stopping a null key at provision time.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
