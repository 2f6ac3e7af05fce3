/*
 * Holds the single ProvideFactory instance, created when this class first loads, which create()
 * hands out.
 */
package com.project.sybelix.ui.intro;

public abstract class IntroKeyFactoryHolder {
   public static final IntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new IntroFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
}
