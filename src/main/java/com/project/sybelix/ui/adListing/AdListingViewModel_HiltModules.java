/*
 * Hilt modules for AdListingViewModel: BindsModule binds the view model as a ViewModel, and
 * KeyModule supplies its fully qualified class name as the key.
 */
package com.project.sybelix.ui.adListing;

import androidx.lifecycle.ViewModel;

public final class AdListingViewModel_HiltModules {
    private AdListingViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        public abstract ViewModel binds(AdListingViewModel adListingViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        /**
         * The key is a string literal, so moving or renaming the view model class leaves it stale.
         */
        public static String provide() {
            return "com.project.sybelix.ui.adListing.AdListingViewModel";
        }

        private KeyModule() {
        }
    }
}
