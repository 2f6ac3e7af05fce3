/*
 * Holds the single key-provider instance that the BusinessOnboardViewModel KeyModule provide
 * factory's create() returns on every call.
 */
package com.project.sybelix.ui.businessOnboard;

public abstract class BusinessOnboardProvideFactoryHolder {
    public static final BusinessOnboardViewModel_HiltModules_KeyModule_ProvideFactory factory = new BusinessOnboardViewModel_HiltModules_KeyModule_ProvideFactory();
}
