/*
 * Provides the MyBusinessesDetailsViewModel key string; create() returns the one instance stored
 * in MyBusinessesDetailsKeyProviderHolder.
 */
package com.project.sybelix.ui.myBusinessesDetails;

public final class MyBusinessesDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    public static MyBusinessesDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return MyBusinessesDetailsKeyProviderHolder.provider;
    }

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        String key = MyBusinessesDetailsViewModel_HiltModules.KeyModule.provide();
        // Raises an error if KeyModule.provide() returns null, so get() only yields a non-null
        // key.
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
