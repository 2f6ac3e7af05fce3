/*
 * Creates one SubscriptionInvoiceRequestMapper_Factory in the static initializer and publishes it
 * as the constant FACTORY, so every caller of this holder shares that single instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.SubscriptionInvoiceRequestMapper_Factory;

public abstract class SubscriptionInvoiceRequestMapperFactoryHolder {
    public static final SubscriptionInvoiceRequestMapper_Factory FACTORY;

    static {
        SubscriptionInvoiceRequestMapper_Factory subscriptionInvoiceRequestMapper_Factory;
        subscriptionInvoiceRequestMapper_Factory = new SubscriptionInvoiceRequestMapper_Factory();
        FACTORY = subscriptionInvoiceRequestMapper_Factory;
    }
}
