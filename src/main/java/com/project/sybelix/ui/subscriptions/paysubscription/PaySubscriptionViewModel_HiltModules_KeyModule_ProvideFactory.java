/*
 * Supplies the subscription view model key and checks that it is not null before returning it.
 * create hands back the single instance held in PaySubscriptionKeyFactoryHolder rather than a new
 * factory.
 */
package com.project.sybelix.ui.subscriptions.paysubscription;

public final class PaySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    @Override
    public String get() {
        return provide();
    }

    public static PaySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return PaySubscriptionKeyFactoryHolder.INSTANCE;
    }

    public static String provide() {
        String key = PaySubscriptionViewModel_HiltModules.KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
