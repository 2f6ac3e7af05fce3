/*
 * Builds a single BusinessDeleteNetworkMapper_Factory when the class first initializes and exposes
 * it as FACTORY, so every reader gets that same instance.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.BusinessDeleteNetworkMapper_Factory;

public abstract class BusinessDeleteNetworkMapperFactoryHolder {
    public static final BusinessDeleteNetworkMapper_Factory FACTORY;

    static {
        BusinessDeleteNetworkMapper_Factory businessDeleteNetworkMapper_Factory;
        businessDeleteNetworkMapper_Factory = new BusinessDeleteNetworkMapper_Factory();
        FACTORY = businessDeleteNetworkMapper_Factory;
    }
}
