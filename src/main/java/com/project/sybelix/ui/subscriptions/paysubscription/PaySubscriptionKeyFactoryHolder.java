/*
 * Holds the one shared key-provider instance returned by the subscription key factory's create
 * method.
 */
package com.project.sybelix.ui.subscriptions.paysubscription;

public abstract class PaySubscriptionKeyFactoryHolder {
    public static final PaySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
            new PaySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
}
