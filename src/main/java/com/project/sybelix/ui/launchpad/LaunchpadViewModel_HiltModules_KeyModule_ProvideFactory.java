/*
 * Provider of the LaunchpadViewModel key. create() returns the holder's single instance, and get()
 * delegates to provide().
 */
package com.project.sybelix.ui.launchpad;

import javax.inject.Provider;

public final class LaunchpadViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static LaunchpadViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return LaunchpadViewModelKeyFactoryHolder.factory;
   }

   @Override
   public String get() {
      return provide();
   }

   public static String provide() {
      String key = LaunchpadViewModel_HiltModules.KeyModule.provide();
      // Throws at once if KeyModule returns null, so a missing key never reaches the view model
      // map.
      dagger.internal.Preconditions.checkNotNullFromProvides(key);
      return key;
   }
}
