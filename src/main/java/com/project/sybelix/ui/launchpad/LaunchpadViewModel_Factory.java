/*
 * Provider that builds a new LaunchpadViewModel on each get() from four providers: a DataStoreTag,
 * LanguagePreferences, MyBusinessesRepository and CommonRepository.
 */
package com.project.sybelix.ui.launchpad;

import com.sybelix.common.business.domain.utils.LanguagePreferences;
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag;
import com.sybelix.common.business.repository.CommonRepository;
import com.sybelix.common.business.repository.MyBusinessesRepository;

import javax.inject.Provider;

public final class LaunchpadViewModel_Factory implements Provider {
   /**
    * The fields are declared in a different order from the constructor parameters, but each is
    * assigned by name, so the declaration order has no effect.
    */
   private final Provider basePreferencesManagerProvider;
   private final Provider basePreferencesProvider;
   private final Provider commonRepositoryProvider;
   private final Provider myBusinessesRepositoryProvider;

   /**
    * Parameter order is manager, preferences, businesses repository, common repository. All four
    * are raw Provider types, so swapping two positional arguments still compiles but fails with
    * ClassCastException in get().
    */
   public LaunchpadViewModel_Factory(Provider basePreferencesManagerProvider, Provider basePreferencesProvider, Provider myBusinessesRepositoryProvider, Provider commonRepositoryProvider) {
      this.basePreferencesManagerProvider = basePreferencesManagerProvider;
      this.basePreferencesProvider = basePreferencesProvider;
      this.myBusinessesRepositoryProvider = myBusinessesRepositoryProvider;
      this.commonRepositoryProvider = commonRepositoryProvider;
   }

   public static LaunchpadViewModel_Factory create(Provider basePreferencesManagerProvider, Provider basePreferencesProvider, Provider myBusinessesRepositoryProvider, Provider commonRepositoryProvider) {
      return new LaunchpadViewModel_Factory(basePreferencesManagerProvider, basePreferencesProvider, myBusinessesRepositoryProvider, commonRepositoryProvider);
   }

   @Override
   public LaunchpadViewModel get() {
      // Takes one value from each provider, in constructor order, and casts it to the type
      // newInstance expects; each call yields fresh dependencies from providers that do not cache.
      return newInstance((DataStoreTag)this.basePreferencesManagerProvider.get(), (LanguagePreferences)this.basePreferencesProvider.get(), (MyBusinessesRepository)this.myBusinessesRepositoryProvider.get(), (CommonRepository)this.commonRepositoryProvider.get());
   }

   /**
    * Lets callers that already hold all four dependencies build the view model without going
    * through providers.
    */
   public static LaunchpadViewModel newInstance(DataStoreTag basePreferencesManager, LanguagePreferences basePreferences, MyBusinessesRepository myBusinessesRepository, CommonRepository commonRepository) {
      return new LaunchpadViewModel(basePreferencesManager, basePreferences, myBusinessesRepository, commonRepository);
   }
}
