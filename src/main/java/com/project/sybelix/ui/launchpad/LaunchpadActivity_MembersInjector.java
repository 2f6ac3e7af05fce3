/*
 * Fills LaunchpadActivity's glideRequestManager field from a provider. injectMembers takes a value
 * from the provider on each call, and the static setter lets other code assign the field directly.
 */
package com.project.sybelix.ui.launchpad;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LaunchpadActivity_MembersInjector implements MembersInjector {
   private final Provider glideRequestManagerProvider;

   public LaunchpadActivity_MembersInjector(Provider glideRequestManagerProvider) {
      this.glideRequestManagerProvider = glideRequestManagerProvider;
   }

   public static MembersInjector create(Provider glideRequestManagerProvider) {
      return new LaunchpadActivity_MembersInjector(glideRequestManagerProvider);
   }

   public void injectMembers(LaunchpadActivity activity) {
      // Draws from the provider on every call; the cast fails if the provider yields something
      // other than a RequestManager.
      injectGlideRequestManager(activity, (RequestManager)this.glideRequestManagerProvider.get());
   }

   public void injectMembers(Object instance) {
      // Untyped entry point required by MembersInjector; an argument that is not a
      // LaunchpadActivity throws ClassCastException.
      injectMembers((LaunchpadActivity) instance);
   }

   public static void injectGlideRequestManager(LaunchpadActivity activity, RequestManager glideRequestManager) {
      activity.glideRequestManager = glideRequestManager;
   }
}
