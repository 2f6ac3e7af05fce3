/*
 * Builds one SubscriptionListMapper_Factory during class initialization and keeps it in FACTORY
 * for every caller to share.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.SubscriptionListMapper_Factory;

public abstract class SubscriptionListMapperFactoryHolder {
    public static final SubscriptionListMapper_Factory FACTORY;

    static {
        SubscriptionListMapper_Factory subscriptionListMapper_Factory;
        subscriptionListMapper_Factory = new SubscriptionListMapper_Factory();
        FACTORY = subscriptionListMapper_Factory;
    }
}
