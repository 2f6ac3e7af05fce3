/*
 * Contract the activity component implements so that Hilt_LaunchpadActivity can inject
 * LaunchpadActivity.
 */
package com.project.sybelix.ui.launchpad;

public interface LaunchpadActivity_GeneratedInjector {
   void injectLaunchpadActivity(LaunchpadActivity activity);
}
