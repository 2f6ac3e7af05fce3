/*
 * Creates a single SubscriptionNetworkMapper_Factory when the class first initializes and exposes
 * it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.SubscriptionNetworkMapper_Factory;

public abstract class SubscriptionNetworkMapperFactoryHolder {
    public static final SubscriptionNetworkMapper_Factory FACTORY;

    static {
        SubscriptionNetworkMapper_Factory subscriptionNetworkMapper_Factory;
        subscriptionNetworkMapper_Factory = new SubscriptionNetworkMapper_Factory();
        FACTORY = subscriptionNetworkMapper_Factory;
    }
}
