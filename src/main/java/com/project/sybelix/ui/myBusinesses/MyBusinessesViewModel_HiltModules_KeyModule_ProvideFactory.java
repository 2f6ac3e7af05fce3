/*
 * Supplies the MyBusinessesViewModel key string; create() returns the shared instance kept in
 * MyBusinessesKeyProviderHolder.
 */
package com.project.sybelix.ui.myBusinesses;

public final class MyBusinessesViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    public static MyBusinessesViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return MyBusinessesKeyProviderHolder.provider;
    }

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        String key = MyBusinessesViewModel_HiltModules.KeyModule.provide();
        // Throws if the key module returns null, so callers only receive a non-null key.
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
