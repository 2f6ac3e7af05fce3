/*
 * Builds one ActiveSubscriptionMapper_Factory when the class initializes and exposes it as
 * FACTORY, so all readers share that instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.ActiveSubscriptionMapper_Factory;

public abstract class ActiveSubscriptionMapperFactoryHolder {
    public static final ActiveSubscriptionMapper_Factory FACTORY;

    static {
        ActiveSubscriptionMapper_Factory activeSubscriptionMapper_Factory;
        activeSubscriptionMapper_Factory = new ActiveSubscriptionMapper_Factory();
        FACTORY = activeSubscriptionMapper_Factory;
    }
}
