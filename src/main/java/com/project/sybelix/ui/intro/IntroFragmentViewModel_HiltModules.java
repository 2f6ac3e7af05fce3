/*
 * Holds the binding of IntroFragmentViewModel as a ViewModel and the string key that names it.
 */
package com.project.sybelix.ui.intro;

import androidx.lifecycle.ViewModel;

public final class IntroFragmentViewModel_HiltModules {
   private IntroFragmentViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(IntroFragmentViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static String provide() {
         // The key equals the view model's fully qualified class name.
         return "com.project.sybelix.ui.intro.IntroFragmentViewModel";
      }
   }
}
