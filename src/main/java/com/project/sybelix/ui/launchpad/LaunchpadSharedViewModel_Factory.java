/*
 * Stateless provider. create() returns a shared instance, while get() and newInstance() build a
 * new LaunchpadSharedViewModel on each call, with no dependencies.
 */
package com.project.sybelix.ui.launchpad;

import javax.inject.Provider;

public final class LaunchpadSharedViewModel_Factory implements Provider {
   public static LaunchpadSharedViewModel_Factory create() {
      return LaunchpadSharedViewModelFactoryHolder.factory;
   }

   @Override
   public LaunchpadSharedViewModel get() {
      return newInstance();
   }

   public static LaunchpadSharedViewModel newInstance() {
      return new LaunchpadSharedViewModel();
   }
}
