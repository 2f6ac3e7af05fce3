/*
 * Provider that builds a new IntroFragmentViewModel on every get(), drawing a DataStoreTag and a
 * LanguagePreferences from the two providers given at construction.
 */
package com.project.sybelix.ui.intro;

import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;

import javax.inject.Provider;

public final class IntroFragmentViewModel_Factory implements Provider {
   private final Provider basePreferencesManagerProvider;
   private final Provider basePreferencesProvider;

   public IntroFragmentViewModel_Factory(Provider basePreferencesManagerProvider, Provider basePreferencesProvider) {
      this.basePreferencesManagerProvider = basePreferencesManagerProvider;
      this.basePreferencesProvider = basePreferencesProvider;
   }

   public static IntroFragmentViewModel_Factory create(Provider basePreferencesManagerProvider, Provider basePreferencesProvider) {
      return new IntroFragmentViewModel_Factory(basePreferencesManagerProvider, basePreferencesProvider);
   }

   @Override
   public IntroFragmentViewModel get() {
      // Each call draws fresh values from both providers, manager first, and casts them; a
      // provider that yields the wrong type fails here with ClassCastException.
      return newInstance((DataStoreTag)this.basePreferencesManagerProvider.get(), (LanguagePreferences)this.basePreferencesProvider.get());
   }

   /**
    * The static path lets callers that already hold both dependencies build the view model without
    * providers.
    */
   public static IntroFragmentViewModel newInstance(DataStoreTag basePreferencesManager, LanguagePreferences basePreferences) {
      return new IntroFragmentViewModel(basePreferencesManager, basePreferences);
   }
}
