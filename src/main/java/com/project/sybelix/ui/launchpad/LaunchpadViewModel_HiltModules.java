/*
 * Binds LaunchpadViewModel as a ViewModel and supplies the string key that names it.
 */
package com.project.sybelix.ui.launchpad;

import androidx.lifecycle.ViewModel;

public final class LaunchpadViewModel_HiltModules {
   private LaunchpadViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(LaunchpadViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static String provide() {
         // The key equals the view model's fully qualified class name.
         return "com.project.sybelix.ui.launchpad.LaunchpadViewModel";
      }
   }
}
