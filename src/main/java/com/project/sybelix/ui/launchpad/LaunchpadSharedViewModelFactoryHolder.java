/*
 * Holds the one shared LaunchpadSharedViewModel_Factory that its create() returns.
 */
package com.project.sybelix.ui.launchpad;

public abstract class LaunchpadSharedViewModelFactoryHolder {
   public static final LaunchpadSharedViewModel_Factory factory = new LaunchpadSharedViewModel_Factory();
}
