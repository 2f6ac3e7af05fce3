/*
 * Declares the Hilt modules for PaySubscriptionViewModel: KeyModule returns its string key, and
 * BindsModule binds it to the ViewModel type.
 */
package com.project.sybelix.ui.subscriptions.paysubscription;

import androidx.lifecycle.ViewModel;

public final class PaySubscriptionViewModel_HiltModules {
    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // The key equals the view model's fully qualified class name.
            return "com.project.sybelix.ui.subscriptions.paysubscription.PaySubscriptionViewModel";
        }
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(PaySubscriptionViewModel vm);
    }

    private PaySubscriptionViewModel_HiltModules() {
    }
}
