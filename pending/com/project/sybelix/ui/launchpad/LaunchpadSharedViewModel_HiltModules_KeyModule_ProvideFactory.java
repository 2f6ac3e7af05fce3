package com.project.sybelix.ui.launchpad;

import providers.Provider;

/**
 * Supplies the shared view model key; create() returns the single shared instance.
 */
public final class LaunchpadSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static LaunchpadSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return LaunchpadSharedViewModelKeyFactoryHolder.factory;
   }

   @Override
   public String get() {
      return provide();
   }

   public static String provide() {
      String key = LaunchpadSharedViewModel_HiltModules.KeyModule.provide();
      // Passes the key through a check before returning it.
      com.google.gson.internal.a.o(key);
      return key;
   }
}
