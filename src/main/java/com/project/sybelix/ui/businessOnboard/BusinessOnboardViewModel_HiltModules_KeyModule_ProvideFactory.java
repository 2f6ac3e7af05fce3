/*
 * Provider for the BusinessOnboardViewModel key: create() returns the shared instance from
 * BusinessOnboardProvideFactoryHolder, and get() delegates to the static provide().
 */
package com.project.sybelix.ui.businessOnboard;

public final class BusinessOnboardViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    public static BusinessOnboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return BusinessOnboardProvideFactoryHolder.factory;
    }

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        String provide = BusinessOnboardViewModel_HiltModules.KeyModule.provide();
        // Throws NullPointerException if KeyModule.provide() returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }
}
