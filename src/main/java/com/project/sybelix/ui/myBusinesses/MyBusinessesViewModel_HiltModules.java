/*
 * Groups two Hilt modules for MyBusinessesViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule returns its fully qualified class name as the key.
 */
package com.project.sybelix.ui.myBusinesses;

import androidx.lifecycle.ViewModel;

public final class MyBusinessesViewModel_HiltModules {
    private MyBusinessesViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MyBusinessesViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.project.sybelix.ui.myBusinesses.MyBusinessesViewModel";
        }
    }
}
