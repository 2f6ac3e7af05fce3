/*
 * Shared provider of the LaunchpadSharedViewModel key; create() hands out the holder's single
 * instance, and get() delegates to provide().
 */
package com.project.sybelix.ui.launchpad;

import javax.inject.Provider;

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
      // Fails fast with an exception if KeyModule returns null.
      dagger.internal.Preconditions.checkNotNullFromProvides(key);
      return key;
   }
}
