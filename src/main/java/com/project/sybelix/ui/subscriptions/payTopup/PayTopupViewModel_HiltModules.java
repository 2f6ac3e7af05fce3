/*
 * Declares the Hilt modules for PayTopupViewModel: one supplies its string key, and the other
 * binds it as a ViewModel.
 */
package com.project.sybelix.ui.subscriptions.payTopup;

import androidx.lifecycle.ViewModel;

public final class PayTopupViewModel_HiltModules {
    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // The key is the view model's fully qualified class name.
            return "com.project.sybelix.ui.subscriptions.payTopup.PayTopupViewModel";
        }
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(PayTopupViewModel vm);
    }

    private PayTopupViewModel_HiltModules() {
    }
}
