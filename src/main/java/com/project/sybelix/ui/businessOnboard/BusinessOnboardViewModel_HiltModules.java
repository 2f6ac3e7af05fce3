/*
 * Hilt modules for BusinessOnboardViewModel: BindsModule declares it as a ViewModel binding, and
 * KeyModule returns its fully qualified class name as the key.
 */
package com.project.sybelix.ui.businessOnboard;

import androidx.lifecycle.ViewModel;

public final class BusinessOnboardViewModel_HiltModules {
    private BusinessOnboardViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        public abstract ViewModel binds(BusinessOnboardViewModel businessOnboardViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        /**
         * The key is a literal, so moving or renaming the view model class leaves it stale.
         */
        public static String provide() {
            return "com.project.sybelix.ui.businessOnboard.BusinessOnboardViewModel";
        }

        private KeyModule() {
        }
    }
}
