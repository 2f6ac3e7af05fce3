/*
 * Holds two Hilt modules for MyBusinessesDetailsViewModel: BindsModule exposes it as a ViewModel,
 * and KeyModule returns its fully qualified class name as the key string.
 */
package com.project.sybelix.ui.myBusinessesDetails;

import androidx.lifecycle.ViewModel;

public final class MyBusinessesDetailsViewModel_HiltModules {
    private MyBusinessesDetailsViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MyBusinessesDetailsViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsViewModel";
        }
    }
}
