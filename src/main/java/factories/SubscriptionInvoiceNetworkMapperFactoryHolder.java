/*
 * Builds one SubscriptionInvoiceNetworkMapper_Factory in the static initializer and publishes it
 * as the constant FACTORY, so every caller of this holder shares that single instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.SubscriptionInvoiceNetworkMapper_Factory;

public abstract class SubscriptionInvoiceNetworkMapperFactoryHolder {
    public static final SubscriptionInvoiceNetworkMapper_Factory FACTORY;

    static {
        SubscriptionInvoiceNetworkMapper_Factory subscriptionInvoiceNetworkMapper_Factory;
        subscriptionInvoiceNetworkMapper_Factory = new SubscriptionInvoiceNetworkMapper_Factory();
        FACTORY = subscriptionInvoiceNetworkMapper_Factory;
    }
}
