/*
 * Holds the single shared key provider for LaunchpadViewModel, created when this class first
 * loads.
 */
package com.project.sybelix.ui.launchpad;

public abstract class LaunchpadViewModelKeyFactoryHolder {
   public static final LaunchpadViewModel_HiltModules_KeyModule_ProvideFactory factory = new LaunchpadViewModel_HiltModules_KeyModule_ProvideFactory();
}
