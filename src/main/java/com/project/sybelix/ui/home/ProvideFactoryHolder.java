/*
 * Holds the single shared key provider factory, created when this class is first loaded and
 * returned by its create method.
 */
package com.project.sybelix.ui.home;

public abstract class ProvideFactoryHolder {
    public static final HomeViewModel_HiltModules_KeyModule_ProvideFactory instance = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
}
