/*
 * Provider for AdListingViewModel's key string. create() returns the one instance held by
 * AdListingProvideFactoryHolder instead of a new one, and get() delegates to the static provide().
 */
package com.project.sybelix.ui.adListing;

public final class AdListingViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    public static AdListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return AdListingProvideFactoryHolder.factory;
    }

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        String provide = AdListingViewModel_HiltModules.KeyModule.provide();
        // Throws NullPointerException if KeyModule.provide() returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }
}
