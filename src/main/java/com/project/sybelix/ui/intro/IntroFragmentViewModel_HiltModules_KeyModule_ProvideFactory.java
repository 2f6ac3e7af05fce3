/*
 * Provider for the intro view model key. create() returns the one shared instance from
 * IntroKeyFactoryHolder, and every get() returns the key from KeyModule.
 */
package com.project.sybelix.ui.intro;

import javax.inject.Provider;

public final class IntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static IntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return IntroKeyFactoryHolder.provideFactory;
   }

   @Override
   public String get() {
      return provide();
   }

   public static String provide() {
      String key = IntroFragmentViewModel_HiltModules.KeyModule.provide();
      // Throws if KeyModule ever returns null, because a provides method must not yield null.
      dagger.internal.Preconditions.checkNotNullFromProvides(key);
      return key;
   }
}
