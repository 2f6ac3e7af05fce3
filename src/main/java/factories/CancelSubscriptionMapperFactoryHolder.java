/*
 * Creates one CancelSubscriptionMapper_Factory during class initialization and exposes it as
 * FACTORY, so all readers share that instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.CancelSubscriptionMapper_Factory;

public abstract class CancelSubscriptionMapperFactoryHolder {
    public static final CancelSubscriptionMapper_Factory FACTORY;

    static {
        CancelSubscriptionMapper_Factory cancelSubscriptionMapper_Factory;
        cancelSubscriptionMapper_Factory = new CancelSubscriptionMapper_Factory();
        FACTORY = cancelSubscriptionMapper_Factory;
    }
}
