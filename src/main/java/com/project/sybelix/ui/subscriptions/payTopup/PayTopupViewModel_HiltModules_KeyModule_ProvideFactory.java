/*
 * Supplies the top-up view model key and checks that it is not null. create returns the one shared
 * instance held by PayTopupKeyFactoryHolder instead of allocating a new factory.
 */
package com.project.sybelix.ui.subscriptions.payTopup;

public final class PayTopupViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    @Override
    public String get() {
        return provide();
    }

    public static PayTopupViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return PayTopupKeyFactoryHolder.INSTANCE;
    }

    public static String provide() {
        String key = PayTopupViewModel_HiltModules.KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
