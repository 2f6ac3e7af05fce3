/*
 * Holds the single shared key-provider instance that the top-up key factory's create method
 * returns.
 */
package com.project.sybelix.ui.subscriptions.payTopup;

public abstract class PayTopupKeyFactoryHolder {
    public static final PayTopupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
            new PayTopupViewModel_HiltModules_KeyModule_ProvideFactory();
}
