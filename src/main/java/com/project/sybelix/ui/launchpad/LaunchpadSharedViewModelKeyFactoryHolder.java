/*
 * Holds the single shared key provider for LaunchpadSharedViewModel, created when this class first
 * loads.
 */
package com.project.sybelix.ui.launchpad;

public abstract class LaunchpadSharedViewModelKeyFactoryHolder {
   public static final LaunchpadSharedViewModel_HiltModules_KeyModule_ProvideFactory factory = new LaunchpadSharedViewModel_HiltModules_KeyModule_ProvideFactory();
}
